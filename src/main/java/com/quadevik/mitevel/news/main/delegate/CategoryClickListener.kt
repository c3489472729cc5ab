/*
 * Opens the category screen for the clicked news item's category, through BaseNewsDelegate.
 */
package com.quadevik.mitevel.news.main.delegate

import android.view.View
import com.quadevik.mitevel.news.export.data.News

class CategoryClickListener(
    private val delegate: NewsCardDelegate,
    private val news: News,
) : View.OnClickListener {
    override fun onClick(v: View) {
        BaseNewsDelegate.navigateToCategory(news.category)
    }
}
