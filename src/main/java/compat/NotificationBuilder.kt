package compat

import androidx.core.app.NotificationCompat

/** The app's notification builder: AndroidX's compat builder. */
typealias NotificationBuilder = NotificationCompat.Builder

/** Sets ([value] true) or clears one of Notification's flags, such as FLAG_ONGOING_EVENT. */
@Suppress("RestrictedApi")
fun NotificationCompat.Builder.setFlag(mask: Int, value: Boolean): NotificationCompat.Builder {
    mNotification.flags = if (value) mNotification.flags or mask else mNotification.flags and mask.inv()
    return this
}
