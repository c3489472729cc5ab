/*
 * Turns a past epoch-millisecond timestamp into a relative age label, short or long. It measures
 * the gap to now in whole seconds, minutes, hours and days.
 */
package com.quadevik.mitevel.base

import com.fenmero.framework.frame.utils.DateUtil
import java.util.Date
import java.util.concurrent.TimeUnit

object TimeFormatter {
    fun toShortTimeAgo(timestamp: Long?): String {
        val date = timestamp?.let { Date(it) }
        val now = Date().time
        // A null timestamp throws here, so callers must pass a value; a future timestamp gives a
        // negative gap and lands in the first case.
        val diff = now - date!!.time

        val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        val hours = TimeUnit.MILLISECONDS.toHours(diff)
        val days = TimeUnit.MILLISECONDS.toDays(diff)

        return when {
            seconds < 60 -> "1m"
            minutes < 60 -> "${minutes}m"
            hours < 24 -> "${hours}h"
            days < 7 -> "${days}d"
            // Checked before the month case: 400 days gives 1 year ago, while 45 days gives 1
            // month ago and 20 days gives 2 week ago.
            days > 360 -> "${days / 360} year ago"
            days > 30 -> "${days / 30} month ago"
            else -> "${days / 7} week ago"
        }
    }

    fun toTimeAgo(timestamp: Long?): String {
        val date = timestamp?.let { Date(it) }
        val now = Date().time
        val diff = now - date!!.time

        val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        val hours = TimeUnit.MILLISECONDS.toHours(diff)
        val days = TimeUnit.MILLISECONDS.toDays(diff)

        return when {
            seconds < 60 -> "just now"
            minutes < 60 -> "$minutes min ago"
            hours < 24 -> "$hours hour ago"
            days < 7 -> "$days day ago"
            // Up to 30 days, so 29 gives 4 week ago; beyond that the label is an absolute date
            // from DateUtil.
            days <= 30 -> "${days / 7} week ago"
            else -> {
                DateUtil.formatDate(timestamp!!)
            }
        }
    }
}
