/*
 * Converts between epoch milliseconds and the yyyy-MM-dd and yyyy-MM-dd HH:mm:ss text forms in the
 * default time zone, with a new formatter for each call.
 */
package com.fenmero.framework.frame.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

object DateUtil {
    @SuppressLint("SimpleDateFormat")
    fun parseDateTime(timeStr: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Text that does not match the pattern throws ParseException instead of giving 0.
        return sdf.parse(timeStr)?.time ?: 0
    }

    // 日期格式化方法
    @SuppressLint("SimpleDateFormat")
    fun formatDate(timestamp: Long): String {
        return SimpleDateFormat("yyyy-MM-dd").format(Date(timestamp))
    }

    // 带时间格式化
    @SuppressLint("SimpleDateFormat")
    fun formatDateTime(timestamp: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(timestamp))
    }
}
