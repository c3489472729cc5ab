package com.quadevik.mitevel.base.data

import com.google.gson.annotations.SerializedName

/**
 * Reply of the unread-count call: how many messages of the asked type are unread.
 */
data class UnReadMessageResult(
    @SerializedName("num")
    val num: Int = 0
)
