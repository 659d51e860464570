/*
 * Loads the expenses for a list of IDs, dropping repeated IDs first and leaving a null slot for
 * each ID outside the stored range.
 */
package unnamed;

import java.util.Arrays;

public class ExpenseListFetch extends ResultCodes {
    public long[] listExpenseID;

    @Override
    public final void initDefaults(Request request) {
        listExpenseID = new long[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    }

    @Override
    public final Object execute(Request request) {
        if (listExpenseID == null || listExpenseID.length == 0) return invalidResult;
        ExpenseStore store = ExpenseTaskBase.expenseStore;
        // distinct keeps first occurrences in order, so [3,3,0,9] with 5 pages gives records
        // [3,0,9] and a result of [expense 3, null, null].
        long[] records = Arrays.stream(listExpenseID).distinct().toArray();
        int len;
        Expense[] expenses = new Expense[len = records.length];
        long totalPages = store.countPages();
        // ID 0 and IDs at or above the page count are never loaded.
        for (int i = 0; i < len; ++i) if (0 < records[i] && records[i] < totalPages) expenses[i] = store.loadExpense(records[i]);

        ApiResponse result = new ApiResponse(1);
        result.data = expenses;
        return result;
    }
}
