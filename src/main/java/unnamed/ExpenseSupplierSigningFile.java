/*
 * Returns the File at the expense's ".ss" side path, and checks neither the ID nor whether the
 * file exists.
 */
package unnamed;

import java.io.File;

/**
 * @noinspection unused
 */
public class ExpenseSupplierSigningFile extends BaseService {

    public long expenseID;

    @Override
    public final Object execute(Request request) {
        return new File(ExpenseTaskBase.expenseStore.getSignedPath(expenseID));
    }
}
