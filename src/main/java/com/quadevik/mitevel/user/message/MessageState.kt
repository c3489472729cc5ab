package com.quadevik.mitevel.user.message

import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.user.export.data.MessageInfoV2

/**
 * The message list of one type, newest first; page 1 is the latest refresh.
 */
data class MessageState(
    val messages: List<MessageInfoV2> = emptyList(),
    val page: Int = 1,
    val isLoaded: Boolean = false,
    val hasMore: Boolean = true,
    val isLoading: Boolean = false
) : MavericksState
