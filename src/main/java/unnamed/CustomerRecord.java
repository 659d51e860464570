/*
 * Carries one customer's fields as plain public data between requests and CustomerStore, with a
 * main address and location plus three sets of contact name, phone, email, address and
 * coordinates.
 */
package unnamed;

/** A customer: the 237-byte record of CustomerStore and its id. */
public class CustomerRecord {
    public boolean hasDocument;
    public byte status;
    public String dislpayName;
    public double creditLimit;
    public byte paymentTerm;
    public byte riskRating;
    public byte customerType;
    public String customerName;
    public String customerIdentify;
    public String taxID;
    public long phoneNumber;
    public String email;
    public String address;
    public String website;
    public double latitude;
    public double longitude;
    public String contactName1;
    public long contactPhone1;
    public String contactEmail1;
    public String contactAddress1;
    public double contactLatitude1;
    public double contactLongitude1;
    public String contactName2;
    public long contactPhone2;
    public String contactEmail2;
    public String contactAddress2;
    public double contactLatitude2;
    public double contactLongitude2;
    public String contactName3;
    public long contactPhone3;
    public String contactEmail3;
    public String contactAddress3;
    public double contactLatitude3;
    public double contactLongitude3;
    /**
     * Set by CustomerCreate from the store's page count; CustomerUpdate and CustomerQuery accept
     * only ids from 1 to page count minus one.
     */
    public int customerID;
}
