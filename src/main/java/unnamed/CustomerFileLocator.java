package unnamed;

import java.io.File;

/** The file (.a) of a customer. */
public class CustomerFileLocator extends CustomerTaskBase {
    public int customerID;

    @Override
    public final Object execute(Session session, Request request) {
        return new File(customerStore.filePath(customerID));
    }
}
