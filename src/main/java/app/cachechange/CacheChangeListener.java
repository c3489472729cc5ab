package app.cachechange;

/**
 * Hears that the value cached under the key it was registered for has changed.
 */
public interface CacheChangeListener {
    void onCacheChanged();
}
