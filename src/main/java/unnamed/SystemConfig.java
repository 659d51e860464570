/*
 * Lazily created single instance carrying name, value, kind, raw data, checksum, label and
 * timestamp fields plus encoded secret and salt. getInstance builds it on the first call and also
 * stores it in ConfigHolder.instance, so that holder refers to the same object.
 */
package unnamed;

public final class SystemConfig {
    
    public String name;
    
    public String value;
    
    public String kind;
    
    public byte[] data;
    
    public byte[] checksum;

    public String label;
    public long timestamp;
    
    public String secret = ByteCodec.encode(new byte[0]);
    
    private String salt = ByteCodec.encode(new byte[0]);
    
    
    
    /* singleton */
    private SystemConfig(){}
    
    private static SystemConfig instance;
    public static SystemConfig getInstance() {
        if (instance == null) {
            instance = new SystemConfig();
            ConfigHolder.instance = instance;
        }
        return instance;
    }
}
