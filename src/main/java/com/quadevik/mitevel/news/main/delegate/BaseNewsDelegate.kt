package com.quadevik.mitevel.news.main.delegate

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.c_2
import com.quadevik.mitevel.news.export.data.News
import router.Router

abstract class BaseNewsDelegate<VH : RecyclerView.ViewHolder> :
    c_2<News, VH>() {

    companion object {
        @JvmStatic
        fun navigateToCategory(categoryName: String) {
            Router.getInstance()
            ((Router.build(
                "/main/activity"
            )).withString("news_category", categoryName)).navigation()
        }
    }

}
