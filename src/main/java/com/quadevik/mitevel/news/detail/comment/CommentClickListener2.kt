/*
 * Dispatches a click by kind. kind 0 has a CommentReplyFragment's view model dispatch a like
 * action for the comment, and any other kind forwards the news id to an OfflineNewsBinder
 * callback.
 */
package com.quadevik.mitevel.news.detail.comment

import android.os.Parcelable
import android.view.View
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsComment
import routers.OfflineNewsBinder

class CommentClickListener2(
    val target: Any                // 目标对象
    , val data: Parcelable         // 绑定的数据
    , val kind: Int                // 标签：区分点击来源
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as CommentReplyFragment
                val comment = data as NewsComment
                // When the fragment has no news, the click does nothing, because the like action
                // needs that news id.
                fragment.news?.let {
                    fragment.viewModel.dispatch(CommentReplyActions.LikeReplyTopComment(comment, it.newsId))
                }
            }

            else -> {
                val fragment = target as OfflineNewsBinder
                val newsId = (data as News)
                fragment.callback.onNewsClicked(newsId.newsId)
            }
        }
    }
}
