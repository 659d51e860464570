/*
 * Returns a File whose path is the store's basePath followed directly by submitfundID.
 */
package unnamed;

import java.io.File;

public class SubmitFundAttachmentLocator extends SubmitFundTaskBase {
    public int submitfundID;

    @Override
    public final Object execute(Session session, Request request) {
        return new File(submitFundStore.basePath + submitfundID);
    }
}
