/*
 * Mavericks state for the share list: the articles, plus shareId and index, which default to ""
 * and -1.
 */
package com.quadevik.mitevel.task.welfare.share

import com.airbnb.mvrx.MavericksState
import newstask.ShareArticle

data class WelfareShareState(val shareArticles: List<ShareArticle> = emptyList(),
        val shareId: String = "", val index: Int = -1) : MavericksState
