package com.quadevik.mitevel.user.message

sealed class MessageAction {
    /** Reloads the newest messages. */
    object Refresh : MessageAction()

    /** Loads the messages older than those shown. */
    object LoadMore : MessageAction()
}
