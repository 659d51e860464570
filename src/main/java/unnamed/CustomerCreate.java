/*
 * Rejects a missing record, otherwise stamps it with the store's current page count as its id,
 * adds it and returns that id as data.
 */
package unnamed;

/** Creates a customer and returns its id. */
public class CustomerCreate extends CustomerTaskBase {
    public CustomerRecord customer;

    @Override
    public final Object execute(Session session, Request request) {
        if (customer == null) return invalidResult;
        customer.customerID = (int) customerStore.countPages();
        customerStore.addCustomer(customer);
        return new ApiResponse(1, null, customer.customerID);
    }
}
