package com.quadevik.mitevel.news.search.delegate

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.quadevik.mitevel.news.export.data.TrendingNews

/**
 * Opens the news detail of the trending story fixed at construction.
 */
class TrendNewsClickListener(private val item: TrendingNews) : (View) -> Unit {
    override fun invoke(view: View) {
        ARouter.getInstance().build("/news/detail")
            .withString("extra_news_id", item.newsId)
            .withString("extra_rec_id", item.recId)
            .navigation()
    }
}
