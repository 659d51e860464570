/*
 * Updates the signed-in employee's personal and emergency-contact profile fields from the request
 * fields. The employee ID range and the edit lock are checked first, and the update is passed to
 * employeeDb in a single call.
 */
package unnamed;

public class UpdateProfileHandler extends EmployeeTokenHandler {
    public byte maritalStatus;
    public String permanentAddress;
    public String currentAddress;
    public long phonenumber;
    public String email;
    public String emergencyContactName;
    public String emergencyContactRelationship;
    public long emergencyContactPhone;
    public String emergencyContactAddress;

    @Override
    public final Object execute(Session session, Request request) {
        if (session == null) {
            return onlyEmployeeResult;
        } else if (session.employeeID > 0 && employeeDb.countEmployees() > session.employeeID) {
            if (employeeDb.isEditLocked(session.employeeID)) {
                return lockedResult;
            }
            // All nine fields are passed as given, including null strings and zero numbers. The
            // shown code does not skip unset fields, so a partial request may overwrite stored
            // values.
            employeeDb.updateProfile(session.employeeID, maritalStatus, permanentAddress, currentAddress, phonenumber, email, emergencyContactName, emergencyContactRelationship, emergencyContactPhone, emergencyContactAddress);

            return successResult;
        }
         else {
            return outOfSizeResult;
        }
    }

    public UpdateProfileHandler() {
    }
}
