/*
 * Gates each request on a token before handing it to the subclass's two-argument execute. A
 * non-empty token-owner parameter is checked first and, if valid, passes a null session; if it is
 * invalid the request fails without the employee token being tried. Otherwise the employee token
 * is decoded to a Session whose employee ID must lie within the employee store's page count. A
 * request carrying neither token gets tokenNullResult.
 */
package unnamed;

public abstract class EmployeeTokenHandler extends BaseService {

    private static String employeeTokenKey = "token-employee";

    /* token codec */
    public static final AuthTokenCodec tokenCodec = AuthTokenCodec.getInstance();

    /*****
     * VerifyRequest
     */
    public abstract Object execute(Session session, Request parameters);

    @Override
    public final Object execute(Request parameters) {

        // Kiem tra token Owner
        String tokenOwner = parameters.getParameter("token-owner");
        if(!isEmpty(tokenOwner)){
            if(!AdminHandler.tokenCodec.isTokenValid(tokenOwner)){
                return tokenErrorResult;
            }
            return execute(null, parameters); // OK
        }

        // Kiem tra token employee, context/scope
        String token = parameters.getParameter(employeeTokenKey);
        if(!isEmpty(token)){
            Session session = tokenCodec.decode(token);
            if(session == null){
                return tokenErrorResult;
            }
            // validate employee
            if(session.employeeID <= 0 || employeeDb.filePageCount() <= session.employeeID){
                return tokenErrorResult;
            }
            return execute(session, parameters); // OK
        }

        // response
        return tokenNullResult;
    }
}
