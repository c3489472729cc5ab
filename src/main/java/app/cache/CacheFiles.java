package app.cache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The disk side of CacheManager: one file per key in a folder, each holding the stored form
 * ("<13-digit time>-<ttl seconds> <value>"). One instance per folder.
 */
public final class CacheFiles {

    private static final Map<String, CacheFiles> instances = new HashMap<>();

    public final Manager manager;

    private CacheFiles(File cacheDir) {
        manager = new Manager(cacheDir);
    }

    /**
     * The instance for the folder, made on first use.
     */
    public static synchronized CacheFiles get(File cacheDir) {
        String path = cacheDir.getAbsolutePath();
        CacheFiles files = instances.get(path);
        if (files == null) {
            files = new CacheFiles(cacheDir);
            instances.put(path, files);
        }
        return files;
    }

    public static CacheFiles of(File cacheDir) {
        return get(cacheDir);
    }

    /**
     * The stored form kept under the key, prefix included; null when there is no such file or it
     * can't be read.
     */
    public String readRaw(String key) {
        File file = manager.newFile(key);
        if (!file.exists()) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
        } catch (IOException e) {
            return null;
        }
        manager.lastUsageDates.put(file, System.currentTimeMillis());
        return text.toString();
    }

    /**
     * The value kept under the key without its time prefix; null when there is none or it has
     * expired, in which case the file is deleted.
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

    /**
     * The folder and its totals; CacheSizeCalculator counts what is already there when the
     * folder is first opened.
     */
    public static final class Manager {

        public final File cacheDir;

        public final AtomicLong cacheSize = new AtomicLong();

        public final AtomicInteger cacheCount = new AtomicInteger();

        public final Map<File, Long> lastUsageDates = Collections.synchronizedMap(new HashMap<>());

        Manager(File cacheDir) {
            this.cacheDir = cacheDir;
            new Thread(new CacheSizeCalculator(this)).start();
        }

        public File newFile(String key) {
            return new File(cacheDir, key);
        }

        /**
         * Adds a file just written to the totals (once per file) and marks it used now.
         */
        public static void put(Manager manager, File file) {
            long now = System.currentTimeMillis();
            file.setLastModified(now);
            if (manager.lastUsageDates.put(file, now) == null) {
                manager.cacheCount.incrementAndGet();
            }
            manager.cacheSize.addAndGet(file.length());
        }

        void remove(String key) {
            File file = newFile(key);
            long length = file.length();
            if (file.delete() && lastUsageDates.remove(file) != null) {
                cacheCount.decrementAndGet();
                cacheSize.addAndGet(-length);
            }
        }
    }
}
