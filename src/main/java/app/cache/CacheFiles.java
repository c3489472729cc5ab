package app.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The disk side of the cache: one file per key in one folder. Each file holds the value as
 * CacheManager saved it, with its creation-time and TTL prefix (see CacheManager.CacheEntryCodec).
 */
public final class CacheFiles {
    public final Manager manager;

    private CacheFiles(File cacheDir) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        manager = new Manager(cacheDir);
    }

    /** The cache kept in this folder. */
    public static CacheFiles get(File cacheDir) {
        return new CacheFiles(cacheDir);
    }

    /** The cache kept in this folder; the same as {@link #get(File)}. */
    public static CacheFiles of(File cacheDir) {
        return get(cacheDir);
    }

    /** The stored text of this key, prefix included, or null when there is none. */
    public String readRaw(String key) {
        File file = manager.newFile(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The value of this key without its prefix, or null when there is none. An expired entry is
     * deleted and gives null.
     */
    public String getAsString(String key) {
        String raw = readRaw(key);
        if (raw == null) {
            return null;
        }
        if (CacheManager.CacheEntryCodec.isExpired(raw)) {
            manager.remove(key);
            return null;
        }
        if (CacheManager.CacheEntryCodec.hasTimestampPrefix(raw.getBytes())) {
            return raw.substring(raw.indexOf(' ') + 1);
        }
        return raw;
    }

    /** The cache folder with its running size and file count. */
    public static final class Manager {
        public final File cacheDir;
        public final AtomicLong cacheSize = new AtomicLong();
        public final AtomicInteger cacheCount = new AtomicInteger();
        public final Map<File, Long> lastUsageDates =
                Collections.synchronizedMap(new HashMap<File, Long>());

        Manager(File cacheDir) {
            this.cacheDir = cacheDir;
            new Thread(new CacheSizeCalculator(this)).start();
        }

        /** The file that holds this key. */
        public File newFile(String key) {
            return new File(cacheDir, key);
        }

        boolean remove(String key) {
            File file = newFile(key);
            long length = file.length();
            if (file.delete()) {
                cacheSize.addAndGet(-length);
                cacheCount.decrementAndGet();
                lastUsageDates.remove(file);
                return true;
            }
            return false;
        }

        /** Counts a file just written into the folder and marks it used now. */
        public static void put(Manager manager, File file) {
            if (!manager.lastUsageDates.containsKey(file)) {
                manager.cacheCount.incrementAndGet();
            }
            manager.cacheSize.addAndGet(file.length());
            long now = System.currentTimeMillis();
            file.setLastModified(now);
            manager.lastUsageDates.put(file, now);
        }
    }
}
