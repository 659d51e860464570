/*
 * Replaces all editable fields of an existing proposal whose ID lies from 1 to pages minus one.
 * The update stamp is written first. saveProposal then overwrites the same record slot used at
 * creation, leaving the creation stamp as it was.
 */
package unnamed;

public class ProposalUpdate extends ProposalBase {
    public int proposalID;
    public String title;
    public String description;
    public double budgetMin;
    public double budgetMax;
    public String currency;
    public byte paymentMethod;
    public int receiverID;
    public long dueTime;

    public String supplier;
    public String group;
    public String project;
    public String department;
    public String office;

    @Override
    public final void initDefaults(Request request) {
        proposalID = 1;
        title = "Acer Veriton EN2580";
        description = "I5-1135G7";
        budgetMin = 1.1111111E07;
        budgetMax = 2.2222222222222E13;
        dueTime = System.currentTimeMillis() + 2592000000L;
        group = "Máy tính bộ";
        department = "Dev";
        project = "MyBM";
        office = "HCM";
    }

    @Override
    public final Object execute(Session employee, Request request) {
        if (proposalID <= 0 || proposalStore.countPages() <= proposalID) return outOfSizeResult;
        proposalStore.stampUpdate(proposalID, employee == null ? Integer.MAX_VALUE : employee.employeeID);
        proposalStore.saveProposal(proposalID,
                title, description,
                budgetMin, budgetMax,
                currency, paymentMethod,
                receiverID, dueTime,
                supplier,
                group, project, department, office);
        return successResult;
    }
}
