/*
 * Plain supplier record with public fields that SupplierStore fills from and writes to a 220-byte
 * record: status and three flags inline at the start, text held as stringStore keys, phones as
 * longs and coordinates as doubles, with three identical contact slots.
 */
package unnamed;

public class Supplier {         
    /**
     * Equals the literal record size SupplierStore uses.
     */
    private static int RECORD_SIZE = 220;
    
    public int supplierID;
    public byte status;
    public boolean hasAvatar;
    public boolean hasDocument;
    public boolean hasPayInfo;
    
    public String organizationName;
    public String identify;
    public String website;
    public double latitude, longitude;
    
    public String name;
    public long phoneNumber;
    public String email;
    public String address;
    
    public String contactName1;
    public long contactPhone1;
    public String contactEmail1;
    public String contactAddress1;
    public double contactLatitude1, contactLongitude1;
     
    public String contactName2;
    public long contactPhone2;
    public String contactEmail2;
    public String contactAddress2;
    public double contactLatitude2, contactLongitude2;
    
    public String contactName3;
    public long contactPhone3;
    public String contactEmail3;
    public String contactAddress3;
    public double contactLatitude3, contactLongitude3;
}
