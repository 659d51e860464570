/*
 * Overwrites the fields of an existing liability through the same addLiability call used at
 * creation. This call also sets group, project, department, office and the external reference,
 * which creation leaves null. The caller's ID goes in the owner argument; the header bytes written
 * at creation are not touched here.
 */
package unnamed;

public class LiabilityUpdateRequest extends WriteRequestHandler {

    public int liabilityID;
    public String supplier;
    public String contractName;
    public String description;
    public String contractCode;
    public String paymentTerm;
    public String latePaymentPenalty;

    public String contactName;
    public long contactPhone;
    public String contactEmail;
    public String contactAddress;
    public double contactLatitude;
    public double contactLongitude;
    public String group;
    public String project;
    public String department;
    public String office;
    public String externalRefID;

    @Override
    public final Object execute(Session session, Request request){
        // Only IDs from 1 up to the page count minus one are accepted.
        if(this.liabilityID <= 0|| this.liabilityStore.countPages() <= this.liabilityID)
            return outOfSizeResult;
        // With no session the ID passed on is Integer.MAX_VALUE.
        int uid = session == null? Integer.MAX_VALUE:session.employeeID;

        // Every field is passed, so any field missing from the request reaches addLiability as
        // null or 0 rather than keeping its old value.
        this.liabilityStore.addLiability(this.liabilityID, uid, this.supplier, this.contractName, this.description, this.contractCode, this.paymentTerm, this.latePaymentPenalty, this.contactName, this.contactPhone, this.contactEmail, this.contactAddress, this.contactLatitude, this.contactLongitude, this.group, this.project, this.department, this.office, this.externalRefID);
        return successResult;
    }
}
