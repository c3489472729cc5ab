package com.quadevik.mitevel.task.welfare.featured

import com.airbnb.mvrx.MavericksState
import newstask.ChoiceArticle

/**
 * The featured articles of the current country and language; empty until the first load returns.
 */
data class WelfareChoiceState(val choiceArticles: List<ChoiceArticle> = emptyList()) : MavericksState
