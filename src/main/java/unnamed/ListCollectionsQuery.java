/*
 * Returns the collections for a list of ids and falls back to the newest 100 when no list is set;
 * ids out of range are dropped, and duplicates are read once.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.IntStream;

public class ListCollectionsQuery extends BaseService {

    public static CollectionTable collectionStore;
    public int[] listCollectionID;

    @Override
    public Object execute(Request request) {
        if (listCollectionID == null) {
            // With 250 pages this gives 249 down to 150; with 100 or fewer pages it gives 100 down
            // to 1, and the range filter below drops ids at or past the count.
            if (collectionStore.countPages() > 100) {
                listCollectionID = IntStream.range(0, 100).map(i -> (int) (collectionStore.countPages() - i - 1)).toArray();
            } else {
                listCollectionID = IntStream.rangeClosed(1, 100).map(i -> 101 - i).toArray();
            }
        }
        int count = (int) collectionStore.countPages();
        ApiResponse response = new ApiResponse(1);
        response.data = Arrays.stream(listCollectionID).distinct().mapToObj(id -> {
            if (id > 0 && id < count) {
                return collectionStore.readCollection(id);
            }
            return null;
        }).filter(Objects::nonNull).toArray();
        return response;
    }

    @Override
    public void initDefaults(Request request) {
        listCollectionID = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    }
}
