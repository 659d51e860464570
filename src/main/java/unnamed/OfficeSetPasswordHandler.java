package unnamed;

/** Sets the office password (config.json) that office devices commit their address with. */
public class OfficeSetPasswordHandler extends ShiftSaveHandler {
    public String password;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (isBlank(this.password)) {
            return OfficeSetPasswordHandler.invalidResult;
        }
        OfficeSetPasswordHandler.systemConfig.officePassword = this.password;
        OfficeSetPasswordHandler.systemConfig.save();
        return OfficeSetPasswordHandler.successResult;
    }
}
