package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/** The campaigns written since version (all of them from version 0) and the version to sync from next. */
public class CampaignListTask extends SecondaryTask {
    public int version;

    @Override
    public final Object execute(final Session session, final Request request) {
        final IntPageResult changes = campaignStore.version.readFrom(this.version);
        final ArrayList<Campaign> list = new ArrayList<>();
        if (changes.ids != null) {
            for (int id : changes.ids) {
                list.add(campaignStore.loadCampaign(id));
            }
        }
        final HashMap<String, Object> data = new HashMap<>();
        data.put("version", changes.count);
        data.put("data", list);
        return new ApiResponse(1, null, data);
    }
}
