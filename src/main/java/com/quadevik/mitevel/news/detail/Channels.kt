package com.quadevik.mitevel.news.detail

import app.statistics.KeyActionEvent

/** Statistics of the share channels. */
object Channels {
    /**
     * The step that records one share of an item, by its id: a key action "share_video" or
     * "share_news" whose keyword is the id.
     */
    fun getShareChannelStat(isVideo: Boolean): (String) -> Unit = { itemId ->
        KeyActionEvent().apply {
            keyword.value = (if (isVideo) "share_video:" else "share_news:") + itemId
        }.report()
    }
}
