/*
 * Recounts the disk store from its directory listing: it sums file lengths, counts files and
 * records each file's last-modified time in lastUsageDates, then sets cacheSize and cacheCount.
 */
package app.cache;

import java.io.File;

public final class CacheSizeCalculator implements Runnable {
    public final CacheFiles.Manager cache;

    public CacheSizeCalculator(CacheFiles.Manager cache) {
        this.cache = cache;
    }

    @Override
    public final void run() {
        int size = 0;
        int count = 0;

        File[] cachedFiles = cache.cacheDir.listFiles();
        // listFiles gives null when the directory is missing or unreadable; the old totals then
        // stay as they were.
        if (cachedFiles != null) {
            for (File cachedFile : cachedFiles) {
                size += cachedFile.length();
                count += 1;
                cache.lastUsageDates.put(cachedFile, cachedFile.lastModified());
            }
            cache.cacheSize.set(size);
            cache.cacheCount.set(count);
        }
    }
}
