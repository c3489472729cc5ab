package com.quadevik.mitevel.news.search.list.articles

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.quadevik.mitevel.news.export.data.News

/**
 * Opens the detail of a news found by search. clickType tells which row of the results was
 * clicked (3: a result card).
 */
class SearchNewsClickListener(private val news: News, private val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/news/detail")
            .withString("extra_news_id", news.newsId)
            .withString("extra_rec_id", news.recId)
            .withString("extra_from", "search")
            .withParcelable("extra_news", news)
            .navigation()
    }
}
