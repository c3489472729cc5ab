package app.lock;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The one read/write lock every CacheManager access shares.
 */
public final class CacheLock {
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
}
