/*
 * Base for the multitype delegates that bind News items in the list; its static helper routes to
 * "/main/activity" with the given name as news_category.
 */
package com.quadevik.mitevel.news.main.delegate

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.quadevik.mitevel.news.export.data.News
import router.RouterHelper

abstract class BaseNewsDelegate<VH : RecyclerView.ViewHolder> :
    ItemViewDelegate<News, VH>() {

    companion object {
        @JvmStatic
        fun navigateToCategory(categoryName: String) {
            RouterHelper.getInstance()
            ((RouterHelper.build(
                "/main/activity"
            )).withString("news_category", categoryName)).navigation()
        }
    }

}
