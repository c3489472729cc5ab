package app.cachechange;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The listeners of each cache key; CacheManager calls them when it writes that key.
 */
public final class CacheChangeNotifier {

    public final Map<String, List<CacheChangeListener>> listeners = new ConcurrentHashMap<>();

    public static final class Holder {
        public static final CacheChangeNotifier INSTANCE = new CacheChangeNotifier();
    }
}
