/*
 * Maps strings to stable numeric ids and back in an embedded RocksDB database, opened once per
 * process through getInstance(). getId looks a string up without locking. On a miss it locks,
 * re-checks, takes the next counter value and writes both mappings plus the counter in one batch,
 * while getString reads the reverse mapping. With manual WAL flushing, writes wait in the log
 * buffer until a scheduled task flushes after writes, or until close(), which a shutdown hook also
 * runs.
 */
package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

import org.rocksdb.BlockBasedTableConfig;
import org.rocksdb.BloomFilter;
import org.rocksdb.CompressionType;
import org.rocksdb.InfoLogLevel;
import org.rocksdb.LRUCache;
import org.rocksdb.Options;
import org.rocksdb.ReadOptions;
import org.rocksdb.RocksDB;
import org.rocksdb.WriteBatch;
import org.rocksdb.WriteOptions;

/**
 * Dual-index string store:
 * <p>
 * Forward index:  string → id
 * prefix 0x01 + rawUtf8Bytes → 8-byte id
 * <p>
 * Reverse index:   id → string
 * prefix 0x02 + 8-byte id   → rawUtf8Bytes
 * <p>
 * id 0 is reserved for EMPTY / null. First real id starts at 1.
 */
public final class StringStore implements AutoCloseable {

    static {
        // The native library must be loaded before any RocksDB object below is created.
        RocksDB.loadLibrary();
    }

    // ── Singleton ───────────────────────────────────────────────────────
    private static volatile StringStore instance;

    /**
     * Double-checked locking on the volatile field builds the store at most once, under
     * pathDatabase + "/string", and registers a shutdown hook that closes it. If construction
     * throws, instance stays null and a later call tries again.
     */
    public static StringStore getInstance() {
        if (instance == null)
            synchronized (StringStore.class) {
                if (instance == null) {
                    instance = new StringStore(AppConfig.getInstance().pathDatabase + "/string");
                    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                        try {
                            instance.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }));
                }
            }
        return instance;
    }

    // ── Internals ────────────────────────────────────────────────────────
    private static final byte[] COUNTER_KEY = new byte[]{0x00};
    private final RocksDB db;
    private final Options options;
    private final WriteOptions writeOptions;
    private final ReadOptions readOptions;
    private final LRUCache blockCache;
    private final BloomFilter bloomFilter;
    private final BlockBasedTableConfig tableConfig;

    // ── State ────────────────────────────────────────────────────────────
    private final AtomicLong nextId;
    /**
     * Serialises the check-and-insert in getId so one string cannot receive two ids; lookups of
     * known strings never take it.
     */
    private final ReentrantLock lock = new ReentrantLock();

    /**
     * Set after each write and cleared by the scheduled task just before it flushes, so a write
     * landing during a flush marks the log dirty again for the next run.
     */
    private volatile boolean walDirty;

    private StringStore(String path) {

        AppConfig.getInstance();
        AppConfig.ensureDirectory(path);
        try {
            File file = new File(path);
            if (!file.exists())
                file.mkdirs();

            // 16 MiB block cache and a bloom filter at 10 bits per key; index and filter blocks
            // are cached in the same 16 MiB.
            blockCache = new LRUCache(16L * 1024 * 1024);
            bloomFilter = new BloomFilter(10, false);
            tableConfig = new BlockBasedTableConfig()
                    .setBlockCache(blockCache)
                    .setFilterPolicy(bloomFilter)
                    .setCacheIndexAndFilterBlocks(true);
            // With manual WAL flush, the log is written to disk only when flushWal is called,
            // which is done by the scheduled task and close().
            options = new Options()
                    .setCreateIfMissing(true)
                    .setCompressionType(CompressionType.LZ4_COMPRESSION)
                    .setIncreaseParallelism(2)
                    .setMaxBackgroundJobs(2)
                    .setWriteBufferSize(8L * 1024 * 1024)
                    .setMaxWriteBufferNumber(2)
                    .setTargetFileSizeBase(16L * 1024 * 1024)
                    .setMaxBytesForLevelBase(64L * 1024 * 1024)
                    .setLevelCompactionDynamicLevelBytes(true)
                    .setOptimizeFiltersForHits(true)
                    .setMaxOpenFiles(256)
                    .setAllowMmapReads(false)
                    .setAllowMmapWrites(false)
                    .setBytesPerSync(512 * 1024)
                    .setParanoidChecks(true)
                    .setStatsDumpPeriodSec(600)
                    .setInfoLogLevel(InfoLogLevel.ERROR_LEVEL)
                    .setMaxLogFileSize(1024 * 1024)
                    .setKeepLogFileNum(1)
                    .setTableFormatConfig(tableConfig)
                    .setManualWalFlush(true);

            // The WAL is kept but not synced per write, so a write becomes durable only once a
            // later flushWal(true) runs.
            writeOptions = new WriteOptions().setDisableWAL(false).setSync(false);
            readOptions = new ReadOptions();

            db = RocksDB.open(options, path);

            // The counter key holds the last id handed out, big-endian; when it is missing the
            // store is new and the first getId returns 1.
            byte[] counterValue = db.get(COUNTER_KEY);
            long initial = counterValue != null ? keyToLong(counterValue) : 0;
            nextId = new AtomicLong(initial);
            
            // The periodic task flushes and syncs the WAL only when walDirty shows a write since
            // its previous run, and its exceptions are discarded.
            Dispatcher.getInstance().schedule(1000, 1000, () -> {
                if (walDirty) {
                    try {
                        walDirty = false;
                        db.flushWal(true);
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
            // Any open failure is rethrown unchecked, so getInstance propagates it without
            // assigning instance.
            throw new RuntimeException(e);
        }
    }

    // ── Public API ──────────────────────────────────────────────────────
    public final long getId(String value) {
        // Null and empty both map to 0 and are never stored, so getString(0) gives back "".
        if (value == null || value.isEmpty()) return 0;

        try {
            byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
            byte[] forwardKey = prefixKey((byte) 0x01, utf8);

            // Fast path: forward key exists → return id (get #1)
            byte[] found = db.get(readOptions, forwardKey);
            // Lock-free fast path for strings that already have an id.
            if (found != null) return keyToLong(found);

            // Cache miss → insert under lock (get #2 to double-check)
            lock.lock();
            try {
                // Second lookup, because another thread may have stored the same string between
                // the first get and acquiring the lock; without it the string would get a second
                // id and its forward entry would be overwritten.
                found = db.get(readOptions, forwardKey);
                if (found != null) return keyToLong(found);

                // Example: a counter holding 41 makes this string's id 42.
                long id = nextId.incrementAndGet();
                byte[] idKey = longToKey(id);

                // Reverse key: prefix 0x02 + 8-byte id
                byte[] reverseKey = prefixKey((byte) 0x02, idKey);

                // One batch is applied atomically, so the forward entry, reverse entry and counter
                // cannot disagree after a restart; the counter stores the id just assigned, which
                // the constructor reloads into nextId.
                try (WriteBatch batch = new WriteBatch()) {
                    batch.put(forwardKey, idKey);  // forward: string → id
                    batch.put(reverseKey, utf8);   // reverse: id → string
                    batch.put(COUNTER_KEY, idKey); // counter persists id directly
                    db.write(writeOptions, batch);
                }
                walDirty = true;
                return id;
            } finally {
                lock.unlock();
            }
        } catch (Exception e) {
            // Database errors surface as unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public final String getString(long id) {
        // Ids of zero or below and ids with no stored entry both give "", so callers cannot tell
        // an unknown id from an empty string.
        if (id <= 0) return "";

        try {
            byte[] idKey = longToKey(id);
            byte[] reverseKey = prefixKey((byte) 0x02, idKey);

            byte[] found = db.get(readOptions, reverseKey);
            if (found == null) return "";

            return new String(found, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Alias names; each delegates to getId or getString without change.
     */
    public final long store(String value) { return getId(value); }
    public final long storeString(String value) { return getId(value); }
    public final long putString(String value) { return getId(value); }
    public final String load(long id) { return getString(id); }
    public final String readString(long id) { return getString(id); }

    @Override
    public final void close() {
        // Each step has its own try so one failure does not skip the rest. The WAL is flushed
        // first so buffered writes are synced, and the database is closed before the options,
        // filter and cache it uses.
        synchronized (this) {
            try {
                db.flushWal(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                readOptions.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                writeOptions.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                options.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                bloomFilter.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                blockCache.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ── Helpers ─────────────────────────────────────────────────────────

    private static byte[] prefixKey(byte prefix, byte[] id) {
        // Example: prefix 0x02 with an 8-byte id gives a 9-byte key; distinct first bytes keep
        // forward, reverse and counter keys apart.
        byte[] key = new byte[1 + id.length];
        key[0] = prefix;
        System.arraycopy(id, 0, key, 1, id.length);
        return key;
    }

    /**
     * Example: 258 becomes 00 00 00 00 00 00 01 02; big-endian keeps byte order in step with
     * numeric order for non-negative ids.
     */
    private static byte[] longToKey(long value) {
        // Big-endian byte order
        return new byte[]{
                (byte) (value >>> 56), (byte) (value >>> 48),
                (byte) (value >>> 40), (byte) (value >>> 32),
                (byte) (value >>> 24), (byte) (value >>> 16),
                (byte) (value >>> 8), (byte) value
        };
    }

    /**
     * Inverse of longToKey; masking with 0xFF stops sign extension, and the array must hold at
     * least 8 bytes.
     */
    private static long keyToLong(byte[] key) {
        return ((long) (key[0] & 0xFF) << 56)
                | ((long) (key[1] & 0xFF) << 48)
                | ((long) (key[2] & 0xFF) << 40)
                | ((long) (key[3] & 0xFF) << 32)
                | ((long) (key[4] & 0xFF) << 24)
                | ((long) (key[5] & 0xFF) << 16)
                | ((long) (key[6] & 0xFF) << 8)
                | ((long) (key[7] & 0xFF));
    }
}
