package cc

/**
 * Remote settings of the notification news bar, in milliseconds: the delay before it refreshes,
 * the period of its refreshes and the wait before a retry after a failed one. The defaults (one
 * hour, five minutes) hold until the key is delivered.
 */
data class NotificationConfig(
    val refreshDelay: Long = 60 * 60 * 1000L,
    val refreshPeriod: Int = 60 * 60 * 1000,
    val retryPeriod: Int = 5 * 60 * 1000
)
