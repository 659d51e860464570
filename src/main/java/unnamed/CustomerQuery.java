/*
 * Fetches the customers for the requested ids after removing duplicates and dropping ids outside 1
 * to page count minus one. The response message carries the page count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** The customers of the given ids; the message is the id count. */
public class CustomerQuery extends CustomerTaskBase {
    public int[] listCustomerID;

    @Override
    public final Object execute(Session session, Request request) {
        if (listCustomerID == null || listCustomerID.length == 0) return invalidResult;
        long max = customerStore.countPages();
        ArrayList<CustomerRecord> customers = new ArrayList<>();
        // With 5 pages, ids {2, 2, 0, 9} return customer 2 once; id 0 is never returned.
        for (int id : Arrays.stream(listCustomerID).distinct().toArray())
            if (0 < id && id < max) customers.add(customerStore.getCustomer(id));
        return new ApiResponse(1, "" + max, customers);
    }
}
