package com.quadevik.mitevel.user.message

import com.quadevik.mitevel.user.export.data.MessageType

/** The likes on the user's comments: the message list of the like type. */
class LikeMessageModel(initState: MessageState) : MessageViewModel(initState) {
    override fun getMessageType(): Int = MessageType.LIKE.type
}
