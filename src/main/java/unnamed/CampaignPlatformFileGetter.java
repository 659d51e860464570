/*
 * Returns a File for the path that sharedConfig builds from campaignID and hirePlatformID;
 * campaignID defaults to 1.
 */
package unnamed;

import java.io.File;

public class CampaignPlatformFileGetter extends SecondaryTask {

    public int campaignID;
    public int hirePlatformID;

    @Override
    public final Object execute(final Session employee, final Request request) {
        return new File(sharedConfig.platformFilePath(campaignID, hirePlatformID));
    }

    @Override
    public final void initDefaults(final Request request) {
        campaignID = 1;
    }
}
