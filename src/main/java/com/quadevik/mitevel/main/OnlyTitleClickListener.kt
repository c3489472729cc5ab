package com.quadevik.mitevel.main

import android.view.View
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.delegate.BaseNewsDelegate
import com.quadevik.mitevel.news.main.delegate.OnlyTitleDelegate

/** A tap on a title-only row's category label opens that category (type 1, as the image rows). */
class OnlyTitleClickListener(
    private val type: Int,
    private val delegate: OnlyTitleDelegate,
    private val news: News,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 1) {
            BaseNewsDelegate.navigateToCategory(news.category)
        }
    }
}
