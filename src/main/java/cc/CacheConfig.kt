package cc

/**
 * Remote cache settings (key cache_config), in milliseconds: how long news lists and details
 * (cacheTime), video lists (cacheTtl) and task data (expireMillis) stay cached. 0 leaves each
 * cache its own default.
 */
data class CacheConfig(
    val cacheTime: Int = 0,
    val cacheTtl: Int = 0,
    val expireMillis: Int = 0
)
