/*
 * Actions sent to the notification view model; Refresh is the only one.
 */
package com.quadevik.mitevel.task.welfare.notification

sealed class NotificationAction {
    object Refresh : NotificationAction()
}
