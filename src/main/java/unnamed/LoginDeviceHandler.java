package unnamed;

/** Logs in as a device: the account of the device's id. */
public class LoginDeviceHandler extends ServiceLoginHandler {
    public String deviceID;

    @Override
    protected String signedInID() {
        return deviceID;
    }

    @Override
    protected GoogleStore store() {
        return deviceStore;
    }
}
