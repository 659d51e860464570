/*
 * Records a resource snapshot on a dispatcher schedule: JVM heap figures, OS physical memory, the
 * dispatcher's thread pool, the connection and request counters of both HTTP servers in Main, and
 * the number of Actor entities held by sessions. Snapshots are appended to a rolling history
 * capped at 2016 entries, oldest dropped first. collectSnapshot builds a new list and then
 * replaces the field, so readers such as ServerInfoHandler never see a list mid-change.
 */
package unnamed;

import com.sun.management.OperatingSystemMXBean;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.HashMap;

import main.Main;

public final class ServerMonitor {
    
    /** Replaced, never changed, by each snapshot, so a request may serialize it while the next is taken. */
    public volatile ArrayList history;
    
    private Dispatcher dispatcher;
    
    private SessionManager sessionManager;
    
    /**
     * Scratch counter, package-visible so PrivateChatCounter can increment it; meaningful only
     * right after a scan.
     */
    long privateChatCount;
    
    /**
     * The com.sun.management variant, which provides total and free physical memory sizes.
     */
    private OperatingSystemMXBean osBean;
    
    // singleton -----------
    private ServerMonitor() {
        history = new ArrayList<>();
        dispatcher = Dispatcher.getInstance();
        sessionManager = SessionManager.getOrCreateForMemory();
        osBean = ManagementFactory.getPlatformMXBean(OperatingSystemMXBean.class);
    }
    
    private void collectSnapshot(){
        var snapshot = new HashMap();
        // Wall-clock time of the snapshot in milliseconds.
        snapshot.put("time", System.currentTimeMillis());
        
        snapshot.put("freeMemory", Runtime.getRuntime().freeMemory());
        snapshot.put("totalMemory", Runtime.getRuntime().totalMemory());
        snapshot.put("maxMemory", Runtime.getRuntime().maxMemory());
        snapshot.put("threadPool", dispatcher.getThreadPool());
        snapshot.put("maxOSRam", osBean.getTotalMemorySize());
        snapshot.put("freeOSRam", osBean.getFreeMemorySize());
        
        var serverHttpPrivate = new HashMap();
        serverHttpPrivate.put("countConnection", Main.privateServer.stats.connectionCount);
        serverHttpPrivate.put("countException", Main.privateServer.stats.exceptionCount);
        serverHttpPrivate.put("countHttpGET", Main.privateServer.stats.httpGetCount);
        serverHttpPrivate.put("countHttpPOST", Main.privateServer.stats.httpPostCount);
        serverHttpPrivate.put("countWebsocket", Main.privateServer.stats.websocketCount);
        snapshot.put("serverHttpPrivate", serverHttpPrivate);
        
        var serverHttpPublic = new HashMap();
        serverHttpPublic.put("countConnection", Main.publicServer.stats.connectionCount);
        serverHttpPublic.put("countException", Main.publicServer.stats.exceptionCount);
        serverHttpPublic.put("countHttpGET", Main.publicServer.stats.httpGetCount);
        serverHttpPublic.put("countHttpPOST", Main.publicServer.stats.httpPostCount);
        serverHttpPublic.put("countWebsocket", Main.publicServer.stats.websocketCount);
        snapshot.put("serverHttpPublic", serverHttpPublic);
        
        // Đếm bảng private, client đang đăng nhập
        privateChatCount = 0;
        EntityFilter counter = new PrivateChatCounter(this);
        // Scans every slot up to capacity; empty slots and sessions without an entity are skipped.
        for (int i = 0; i < sessionManager.capacity; i++) {
            ClientSession entry = sessionManager.sessions[i];
            Entity entity;
            if (entry != null && (entity = entry.entity) != null) {
                counter.matches(entity);
            }
        }
        snapshot.put("countPrivateChat", privateChatCount);
        
        // Lưu kq
        var next = new ArrayList(history);
        next.add(snapshot);
        if(next.size() > 2016){// 300 000ms * 2016 = 604 800 000ms = 1 tuần
            // Once the cap is passed, index 0 holds the oldest snapshot.
            next.remove(0);
        }
        history = next;
    }
    
    /* singleton */
    private static ServerMonitor instance = null;
    
    /**
     * The first call builds the instance and registers collectSnapshot with the dispatcher using 0
     * and a 300,000 ms (five-minute) period, the interval the 2016-entry cap is sized for.
     */
    public static ServerMonitor getInstance() {
        if (instance == null) {
            instance = new ServerMonitor();
            Dispatcher.getInstance().schedule(0, 1000L * 60 * 5, instance::collectSnapshot);
        }
        return instance;
    }

}
