package app.cachechange;

/**
 * Told when the cached value of the key it listens to is written.
 */
public interface CacheChangeListener {
    void onCacheChanged();
}
