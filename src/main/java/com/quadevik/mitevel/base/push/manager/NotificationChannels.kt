package com.quadevik.mitevel.base.push.manager

import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Whether notifications of this channel id can show: false only for an existing channel the user
 * turned off (importance NONE); a channel not created yet counts as on.
 */
fun String.isChannelNotEsoteric(context: Context): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return true
    val channel = manager.getNotificationChannel(this) ?: return true
    return channel.importance != NotificationManager.IMPORTANCE_NONE
}
