package com.quadevik.mitevel.user.message

import com.quadevik.mitevel.base.BaseEffect

/** The outcome of a like or report on a reply row; the page shows a success or failure toast. */
data class MessageReplyEffect(val success: Boolean) : BaseEffect()

/** The outcome of sending a reply; on success the page closes. */
data class MessageReplyCloseEffect(val success: Boolean) : BaseEffect()
