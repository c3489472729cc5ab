package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.base.data.DailyTipResult

/**
 * State reducer that replaces only dailyTips; copy keeps every other field.
 */
class DailyTipUpdate(private val tip: DailyTipResult) : Function1<NewsDetailState, NewsDetailState> {
    override fun invoke(p1: NewsDetailState): NewsDetailState {
        return p1.copy(dailyTips = tip)
    }
}
