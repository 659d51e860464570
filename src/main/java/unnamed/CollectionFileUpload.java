/*
 * Stores or removes a collection's uploaded file and records the time in expiryStore. The ID must
 * lie between 1 and countPages() minus 1, and its signing timeout must not have passed. Empty
 * content deletes the file and sets the signing time to 0; other content overwrites the file and
 * stamps the current time. The two static stores must be assigned before any call.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class CollectionFileUpload extends FileUploadBase {

    public static CollectionFileStore fileStore;
    public static CollectionTable expiryStore;

    public int collectionID;

    @Override
    public final Object execute(final Request request) {

        if (collectionID <= 0 || collectionID >= expiryStore.countPages()) {

            return invalidResult;
        }

        if (expiryStore.getSigningTimeout(collectionID) < System.currentTimeMillis()) {

            return timeoutResult;
        }

        if (content == null || content.length == 0) {

            new File(fileStore.getPath(collectionID)).delete();
            expiryStore.setSigningTime(collectionID, 0);
        } else {

            try {

                // CREATE with TRUNCATE_EXISTING makes the new content replace an older, longer
                // file completely.
                Files.write(
                    Paths.get(fileStore.getPath(collectionID)),
                    content,
                    StandardOpenOption.CREATE,
                    StandardOpenOption.TRUNCATE_EXISTING);

                expiryStore.setSigningTime(collectionID, System.currentTimeMillis());

            } catch (IOException ex) {

                ex.printStackTrace();
                return exceptionResult;
            }
        }

        return successResult;
    }
}
