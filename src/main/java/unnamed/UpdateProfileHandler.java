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
            int employeeID = session.employeeID;
            byte maritalStatus = this.maritalStatus;
            String permanentAddress = this.permanentAddress;
            String currentAddress = this.currentAddress;
            long phonenumber = this.phonenumber;
            String email = this.email;
            String emergencyContactName = this.emergencyContactName;
            String emergencyContactRelationship = this.emergencyContactRelationship;
            long emergencyContactPhone = this.emergencyContactPhone;
            String emergencyContactAddress = this.emergencyContactAddress;
            employeeDb.updateProfile(employeeID, maritalStatus, permanentAddress, currentAddress, phonenumber, email, emergencyContactName, emergencyContactRelationship, emergencyContactPhone, emergencyContactAddress);

            return successResult;
        }
         else {
            return outOfSizeResult;
        }
    }

    public UpdateProfileHandler() {
    }
}
