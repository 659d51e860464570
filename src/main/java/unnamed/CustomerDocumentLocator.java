package unnamed;

import java.io.File;

/** The document (.d) of a customer. */
public class CustomerDocumentLocator extends CustomerTaskBase {
    public int customerID;

    @Override
    public final Object execute(Session session, Request request) {
        return new File(customerStore.documentPath(customerID));
    }
}
