package unnamed;

final class GetEmployeeDataFactory extends HandlerFactory {


    /**
     * Returns a new GetEmployeeData on every call.
     */
    @Override
    public final Handler create() {

        return new GetEmployeeData();
    }
}
