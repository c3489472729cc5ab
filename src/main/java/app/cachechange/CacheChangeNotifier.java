package app.cachechange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The listeners of the cache, by key. CacheManager calls those of a key after writing it.
 */
public final class CacheChangeNotifier {
    public final Map<String, List<CacheChangeListener>> listeners = new ConcurrentHashMap<>();

    /** Starts telling [listener] about writes of [key]. */
    public void register(String key, CacheChangeListener listener) {
        List<CacheChangeListener> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        list.add(listener);
    }

    /** Stops telling [listener] about writes of [key]. */
    public void unregister(String key, CacheChangeListener listener) {
        List<CacheChangeListener> list = listeners.get(key);
        if (list != null) {
            list.remove(listener);
        }
    }

    public static final class Holder {
        public static final CacheChangeNotifier INSTANCE = new CacheChangeNotifier();

        private Holder() {
        }
    }
}
