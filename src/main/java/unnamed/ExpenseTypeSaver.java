/*
 * Replaces the six classification strings of one expense. Each string is stored in the shared
 * string store. The returned references are written back to back into the record, after the ID is
 * checked against the page range and appended to the version log.
 */
package unnamed;

public class ExpenseTypeSaver extends AcceptanceRequestBase {
    public long expenseID;
    public String typeFunction;
    public String typeBehavior;
    public String typeTraceability;
    public String project;
    public String department;
    public String office;

    @Override
    public final long[] allowedEmployeeIds() {
        return Codec.expenseLockIds;
    }

    @Override
    public final Object execute(Session session, Request request) {
        ExpenseStore expenseStore = ExpenseTaskBase.expenseStore;
        if (0 < expenseID && expenseID < expenseStore.countPages()) {
            // The version entry is appended before the bytes are written.
            expenseStore.version.append(expenseID);
            // the six type strings are stored as string references at offset 76 of the expense record
            ByteWriter writer = new ByteWriter(0);
            // Order matters: the six references are read back in this same sequence.
            writer.write(ExpenseStore.stringStore.store(typeFunction));
            writer.write(ExpenseStore.stringStore.store(typeBehavior));
            writer.write(ExpenseStore.stringStore.store(typeTraceability));
            writer.write(ExpenseStore.stringStore.store(project));
            writer.write(ExpenseStore.stringStore.store(department));
            writer.write(ExpenseStore.stringStore.store(office));
            // For ID 2 the block starts at 2 * 245 + 76 = 566.
            expenseStore.writeBytes(expenseID * 245 + 76, writer.bytes);
            return successResult;
        } else {
            return outOfSizeResult;
        }
    }
}
