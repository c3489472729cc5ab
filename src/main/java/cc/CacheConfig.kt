package cc

/**
 * Remote cache settings (key cache_config); no member is read yet.
 */
class CacheConfig
