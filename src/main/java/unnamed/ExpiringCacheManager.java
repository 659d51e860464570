/*
 * Lazily creates one shared pair of concurrent maps whose values are millisecond timestamps. On
 * first creation it schedules evictExpired through Dispatcher every 600000 ms, which is ten
 * minutes. Each run removes entries older than 30 minutes from both maps, so an entry can survive
 * up to about 40 minutes. Callers must store Long values, because each value is cast to Long
 * during eviction.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class ExpiringCacheManager
{
    private static ExpiringCacheManager instance;
    public ConcurrentHashMap timestampsByKey;
    public ConcurrentHashMap timestampsByToken;

    private ExpiringCacheManager() {
        this.timestampsByKey = new ConcurrentHashMap();
        this.timestampsByToken = new ConcurrentHashMap();
    }

    private void evictExpired() {
        // An entry is removed only when it is strictly older than the cutoff. For example, at time
        // T an entry stamped T minus 31 minutes goes, and one stamped T minus 29 minutes stays
        // until a later run.
        final long cutoff = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30L);
        this.timestampsByKey.entrySet().removeIf(entry -> {
            if ((Long) ((java.util.Map.Entry) entry).getValue() < cutoff) {
                return true;
            }
            else {
                return false;
            }
        });
        this.timestampsByToken.entrySet().removeIf(entry -> {
            if ((Long) ((java.util.Map.Entry) entry).getValue() < cutoff) {
                return true;
            }
            else {
                return false;
            }
        });
    }

    public static ExpiringCacheManager getInstance() {
        if (ExpiringCacheManager.instance == null) {
            ExpiringCacheManager.instance = new ExpiringCacheManager();
            Dispatcher.getInstance().schedule(600000L, 600000L, ExpiringCacheManager.instance::evictExpired);
        }
        return ExpiringCacheManager.instance;
    }
}
