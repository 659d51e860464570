package unnamed;

/** A login or check-in device slot of an employee record. */
public class DeviceRecord {
    public long identifier;
    public String deviceInfo;
    public String userAgent;
}
