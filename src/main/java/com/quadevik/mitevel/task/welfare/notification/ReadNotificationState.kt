/*
 * Holds the notification articles shown on screen; the list starts empty.
 */
package com.quadevik.mitevel.task.welfare.notification

import com.airbnb.mvrx.MavericksState
import newstask.NotificationNews

data class ReadNotificationState(
    val notificationNews: List<NotificationNews> = emptyList()
) : MavericksState {
}
