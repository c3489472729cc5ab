package cc

/**
 * Remote settings of the notification news bar: the delay in milliseconds before it refreshes.
 */
data class NotificationConfig(
    val refreshDelay: Long = 0L
)
