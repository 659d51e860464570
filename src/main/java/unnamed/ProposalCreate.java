/*
 * Creates a proposal and returns its new ID, which is the current page count cast to int. A
 * 13-byte creation stamp of status 1, employee ID and time is written at ID times 165.
 * saveProposal then fills the remaining fields under the same ID. No admin check is made here.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ProposalCreate extends ProposalBase {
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
        title = "Màn hình 32 inch + màn hình 24 inch";
        description = "Dùng cho dev";
        budgetMin = 1.5 * 10_000_000;
        budgetMax = 2.5 * 10_000_000;
        dueTime = System.currentTimeMillis() + 2592000000L;
        group = "";
        department = "";
        project = "";
        office = "";
    }

    @Override
    public final Object execute(Session employee, Request request) {
        int employeeID = employee == null ? Integer.MAX_VALUE : employee.employeeID;
        ApiResponse result = new ApiResponse(1);
        int proposalID = (int) proposalStore.countPages();
        ByteBuffer buffer = ByteBuffer.allocate(13);

        buffer.put((byte) 1);
        buffer.putInt(employeeID);
        buffer.putLong(System.currentTimeMillis());
        buffer.flip(); // đổi chế độ đọc / ghi --> thích hợp đọc vì cursor về đầu

        // For ID 4 the stamp starts at byte 660.
        proposalStore.writeBuffer(proposalID * 165, buffer);
        proposalStore.saveProposal(proposalID,
                title, description,
                budgetMin, budgetMax,
                currency, paymentMethod,
                receiverID, dueTime,
                supplier,
                group, project, department, office);
        result.data = proposalID;
        return result;
    }
}
