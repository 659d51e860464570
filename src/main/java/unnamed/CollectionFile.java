/*
 * Returns a File at the configured path for collectionID; whether it exists is not checked.
 */
package unnamed;

import java.io.File;

public class CollectionFile extends BaseService {

    public int collectionID;

    @Override
    public final Object execute(final Request request) {

        return new File(TransactionRequest.config.getPath(collectionID));
    }
}
