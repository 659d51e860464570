/*
 * Admin handler that saves the public and private HTTP body size limits and passes each to the
 * matching server held by Main.
 */
package unnamed;

import main.Main;

public class MaxHttpBodyHandler extends AdminHandler {

    // int
    public int privateMaxHttpBody;

    // int
    public int publicMaxHttpBody;

    @Override
    public final ApiResponse apply() {
        // Values under 1,048,576 bytes (1 MiB) are raised to it, so 500,000, 0 or a negative all
        // become 1,048,576.
        if(privateMaxHttpBody < 1024*1024){
            privateMaxHttpBody = 1024*1024;
        }
        if(publicMaxHttpBody < 1024*1024){
            publicMaxHttpBody = 1024*1024;
        }
        systemConfig.privateMaxHttpBody = privateMaxHttpBody;
        systemConfig.publicMaxHttpBody = publicMaxHttpBody;
        systemConfig.save();

        Main.publicServer.setMaxHttpBody(publicMaxHttpBody);
        Main.privateServer.setMaxHttpBody(privateMaxHttpBody);

        return successResult;
    }

    /**
     * Both default to 10 MiB (10,485,760 bytes), not the stored values.
     */
    @Override
    public final void initDefaults(Request parameters) {
        privateMaxHttpBody = 1024*1024*10;
        publicMaxHttpBody = 1024*1024*10;
    }
}
