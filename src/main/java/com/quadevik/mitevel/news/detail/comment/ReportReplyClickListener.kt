/*
 * On click, forwards the reply's comment id to the same reportComment callback that comment rows
 * use.
 */
package com.quadevik.mitevel.news.detail.comment

import android.view.View
import com.quadevik.mitevel.news.export.data.NewsComment

class ReportReplyClickListener(private val owner: CommentActionHandler, private val replyComment: NewsComment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        owner.callback.reportComment(replyComment.commentId)
    }
}
