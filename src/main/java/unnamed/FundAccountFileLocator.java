package unnamed;

import java.io.File;

public class FundAccountFileLocator extends ClosingBase {
    public int id;

    @Override
    public final Object execute(Session employee, Request request) {
        return new File(closingStore.filePath(id));
    }
}
