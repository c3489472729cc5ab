/*
 * Routes a view click to one of three receivers chosen by kind, casting the untyped target and
 * Parcelable data to the types that branch expects. kind 0 sets the reply comment on a
 * CommentReplyFragment. kind 1 and every other value pass the news id to a news card binder's
 * callback.
 */
package com.quadevik.mitevel.news.detail.comment

import android.os.Parcelable
import android.view.View
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsComment
import app.newsfeed.NewsSummaryViewBinder
import routers.OfflineNewsCardBinder

class CommentActionClickListener(
    val target: Any                // 目标对象
    , val data: Parcelable         // 绑定的数据
    , val kind: Int                // 标签：区分点击来源
) : View.OnClickListener {
    override fun onClick(v: View) {
        // If the target or data does not match the type its kind expects, the cast throws
        // ClassCastException when the view is clicked, not when the listener is built.
        when (kind) {
            0 -> {
                val fragment = target as CommentReplyFragment
                val comment = data as NewsComment
                fragment.setReplyComment(comment)
            }

            1 -> {
                val fragment = target as NewsSummaryViewBinder
                val encryptedId = (data as News).newsId
                fragment.callback.onNewsClick(encryptedId)
            }

            else -> {
                val fragment = target as OfflineNewsCardBinder
                val encryptedId = (data as News).newsId
                fragment.callback.onNewsClicked(encryptedId)
            }
        }
    }


}
