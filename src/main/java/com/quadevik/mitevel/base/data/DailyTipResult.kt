package com.quadevik.mitevel.base.data

import com.google.gson.annotations.SerializedName

/**
 * The daily tip settings of the article screen. newUserTip.duration is how long (ms) a reader
 * stays on articles before the day's tip counts as shown.
 */
data class DailyTipResult(
    @SerializedName("new_user_tip")
    val newUserTip: DailyTip? = null
) {
    data class DailyTip(
        @SerializedName("duration")
        val duration: Long = 0
    )
}
