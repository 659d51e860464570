package unnamed;

import java.io.File;

/** @noinspection unused*/
public class LiabilityFile extends ReadRequestHandler {

    public int liabilityID;

    @Override
    public final Object handle(Request request) {
        return new File(indexStore.getLiabilityPath(liabilityID));
    }
}
