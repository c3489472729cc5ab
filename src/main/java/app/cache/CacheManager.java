/*
 * Caches string values under string keys in two tiers: a soft-referenced in-memory LRU of 50
 * entries and files in the configured disk store. put2 puts a header in front of each value (a
 * 13-digit creation time in milliseconds, a dash, a lifetime in seconds and a space), writes it to
 * both tiers and notifies that key's listeners. get2 tries memory first, dropping expired entries
 * and stripping the header, and otherwise reads disk and refills memory. get2 holds the shared
 * CacheLock read lock; put2 and remove2 hold its write lock.
 */
package app.cache;

import android.text.TextUtils;
import android.util.LruCache;

import app.cachechange.CacheChangeListener;
import app.cachechange.CacheChangeNotifier;
import app.lock.CacheLock;

import com.google.gson.GsonBuilder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.List;

public final class CacheManager {

    public final CacheConfig config;

    /**
     * If the garbage collector has cleared the soft reference, a new empty 50-entry cache takes
     * its place, so earlier entries are lost and get2 falls back to disk.
     */
    public android.util.LruCache<String, String> getMemoryCache() {
        android.util.LruCache<String, String> memoryCache = cacheRef.get();
        if (memoryCache == null) {
            cacheRef = new SoftReference<>(new LruCache<>(50));
            memoryCache = cacheRef.get();
        }

        return memoryCache;
    }

    /**
     * The constructor accepts a null config, so that mistake only surfaces here, on first use.
     */
    public CacheConfig getConfig() {
        if (config == null) {
            throw new NullPointerException("should Builder first");
        }
        return config;
    }

    public SoftReference<android.util.LruCache<String, String>> cacheRef;

    public CacheManager(CacheConfig config) {
        GsonBuilder builder = new GsonBuilder();
        builder.disableInnerClassSerialization();
        builder.create();
        cacheRef = new SoftReference<>(new LruCache<>(50));
        this.config = config;
    }

    public static final class CacheEntryCodec {

        /**
         * Only values carrying the put2 header can expire; anything else returns false. For
         * 1700000000000-60 hello, the first 13 bytes give the start time, the bytes from index 14
         * up to the first space give 60, and the entry expires once now passes 1700000060000. A
         * non-numeric header throws NumberFormatException, which get2 turns into an empty result.
         */
        public static boolean isExpired(String rawCache) {
            byte[] arr = rawCache.getBytes();
            String[] arr2 = null;
            if (hasTimestampPrefix(arr)) {
                byte[] t = copyRange(0, arr, 13);
                int spaceIndex = -1;
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i] == ' ') {
                        spaceIndex = i;
                        break;
                    }
                }
                byte[] ttl = copyRange(14, arr, spaceIndex);
                arr2 = new String[]{new String(t), new String(ttl)};
            }
            if (arr2 != null && arr2.length == 2) {
                String temp = arr2[0];
                while (temp.startsWith("0")) {
                    temp = temp.substring(1, temp.length());
                }
                //缓存创建的时间 ms
                long startTime = Long.valueOf(temp);
                // 缓存过期时间
                long age = Long.valueOf(arr2[1]);

                long nowTime = System.currentTimeMillis();

                long endTime = startTime + age * 1000;

                if (nowTime > endTime) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Works like Arrays.copyOfRange with the array in the middle: it copies from index from up
         * to but not including to, zero-fills past the end of original and throws when to is below
         * from.
         */
        public static byte[] copyRange(int from, byte[] original, int to) {
            int newLength = (int) to - from;
            if (newLength < 0) {
                throw new IllegalArgumentException(from + " > " + to);
            }
            byte[] copy = new byte[newLength];
            System.arraycopy(
                    original, from, copy, 0, Math.min(original.length - from, newLength));
            return copy;
        }

        /**
         * Accepts a header only when there are more than 15 bytes, byte 13 is a dash and the first
         * space lies past index 14, leaving room for at least one lifetime digit. The digits
         * themselves aren't checked.
         */
        public static boolean hasTimestampPrefix(byte[] arr) {
            boolean ok = false;
            if (arr != null && arr.length > 15 && arr[13] == '-') {
                int spaceIndex = -1;
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i] == ' ') {
                        spaceIndex = i;
                        break;
                    }
                }
                if (spaceIndex > 14) {
                    ok = true;
                }
                return ok;
            }

            return ok;
        }
    }

    /**
     * Returns an empty string for an empty key, a miss, an expired memory entry or any exception.
     */
    public String get2(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        CacheLock.lock.readLock().lock();
        try {
            String value;
            if (getConfig().enabled && !TextUtils.isEmpty(value = getMemoryCache().get(key))) {
                final boolean isExpired = CacheEntryCodec.isExpired(value);
                // An expired memory hit ends in an empty result without consulting disk.
                if (isExpired) {
                    // cache remove in memory
                    getMemoryCache().remove(key);
                } else {
                    // Only the first space ends the header, so a stored value may itself contain
                    // spaces.
                    if (CacheEntryCodec.hasTimestampPrefix(value.getBytes())) {
                        value = value.substring(value.indexOf(' ') + 1, value.length());
                    }
                    return value;
                }
            } else {
                // Reached when memory caching is off or memory has nothing for the key. The value
                // from getAsString is returned as given, while memory is refilled from readRaw.
                value = getConfig().diskCache.getAsString(key);
                if (!TextUtils.isEmpty(value)) {
                    if (getConfig().enabled) {
                        getMemoryCache().put(key, getConfig().diskCache.readRaw(key));
                    }
                    return value;
                }
            }
        } catch (Exception e) {
            // cache get error
        } finally {
            CacheLock.lock.readLock().unlock();
        }
        return "";
    }

    /**
     * Clears the memory entry even when caching is disabled, then deletes the file the store maps
     * the key to.
     */
    public void remove2(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        CacheLock.lock.writeLock().lock();
        getMemoryCache().remove(key);
        getConfig().diskCache.manager.newFile(key).delete();
        CacheLock.lock.writeLock().unlock();
    }

    public void put2(int cacheTime, String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }

        CacheLock.lock.writeLock().lock();
        try {
        if (getConfig().enabled) {
            getMemoryCache().put(key, getCacheSaveValue(value, cacheTime));
        }
        CacheFiles diskCache = getConfig().diskCache;
        // The header is built a second time here, so the disk copy's creation time can be a few
        // milliseconds later than the memory copy's.
        String saveValue = getCacheSaveValue(value, cacheTime);
        CacheFiles.Manager manager = diskCache.manager;
        File file = new File(manager.cacheDir, key);
        BufferedWriter writer = null;
        try {
            // FileWriter truncates any earlier file for the key. A write failure is only printed,
            // and the store is still told about the file.
            writer = new BufferedWriter(new FileWriter(file), 1024);
            writer.write(saveValue);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            CacheFiles.Manager.put(manager, file);
        }
        //cache value change
        CacheChangeNotifier notifier = CacheChangeNotifier.Holder.INSTANCE;
        if (!TextUtils.isEmpty(key)) {
            List<CacheChangeListener> listeners = notifier.listeners.get(key);
            if (listeners != null) {
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    listeners.get(i).onCacheChanged();
                }
            }
        }
        } finally {
            CacheLock.lock.writeLock().unlock();
        }
    }

    /**
     * Pads the time to 13 digits so the dash always sits at index 13, as hasTimestampPrefix needs.
     * With value v, cacheTime 60 and time 1700000000000, the result is 1700000000000-60 v.
     */
    private String getCacheSaveValue(String value, int cacheTime) {
        StringBuilder timestamp = new StringBuilder("" + System.currentTimeMillis());
        // pad the creation time to 13 digits
        while (timestamp.length() < 13) {
            timestamp.insert(0, "0");
        }
        return new StringBuilder()
                .append(timestamp + "-" + cacheTime + " ")
                .append(value)
                .toString();
    }
}
