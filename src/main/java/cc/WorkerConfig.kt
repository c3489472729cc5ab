package cc

/**
 * Remote periods of the background syncs, in milliseconds: the news-bar sync and the network
 * check. WorkManager raises any period below its 15-minute minimum to that minimum.
 */
data class WorkerConfig(
    val newsSyncInterval: Int = 15 * 60 * 1000,
    val networkSyncInterval: Int = 60 * 60 * 1000
)
