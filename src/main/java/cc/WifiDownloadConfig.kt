package cc

/**
 * Remote settings of the automatic offline download on Wi-Fi: the least time in milliseconds
 * between two automatic runs.
 */
data class WifiDownloadConfig(
    val interval: Long = 0L
)
