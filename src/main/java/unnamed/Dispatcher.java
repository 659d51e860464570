package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The server's shared pool: runs work handed to it now or on a fixed schedule. */
public final class Dispatcher {
    private static final Dispatcher instance = new Dispatcher();
    private final ScheduledThreadPoolExecutor pool;

    private Dispatcher() {
        pool = new ScheduledThreadPoolExecutor(Math.max(2, Runtime.getRuntime().availableProcessors()), r -> {
            Thread t = new Thread(r, "dispatcher");
            t.setDaemon(true);
            return t;
        });
    }

    public static Dispatcher getInstance() {
        return instance;
    }

    public void dispatch(Runnable task) {
        pool.execute(task);
    }

    public void schedule(Runnable task) {
        pool.execute(task);
    }

    /** Runs the task after delay milliseconds, then every period milliseconds. */
    public void schedule(long delay, long period, Runnable task) {
        pool.scheduleAtFixedRate(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, delay, period, TimeUnit.MILLISECONDS);
    }

    /** The pool's figures, as plain data for the server status. */
    public Map<String, Object> getThreadPool() {
        Map<String, Object> map = new HashMap<>();
        map.put("poolSize", pool.getPoolSize());
        map.put("activeCount", pool.getActiveCount());
        map.put("queueSize", pool.getQueue().size());
        map.put("completedTaskCount", pool.getCompletedTaskCount());
        return map;
    }
}
