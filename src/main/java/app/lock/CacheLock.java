package app.lock;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The one lock of the app's key-value cache: reads share it, writes and removals take it alone.
 */
public final class CacheLock {
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    private CacheLock() {
    }
}
