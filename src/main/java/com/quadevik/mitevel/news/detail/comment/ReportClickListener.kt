/*
 * Reports a comment by forwarding only its comment id to the handler's callback when clicked.
 */
package com.quadevik.mitevel.news.detail.comment

import android.view.View
import com.quadevik.mitevel.news.export.data.NewsComment

class ReportClickListener(private val owner: CommentActionHandler,private val comment: NewsComment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        owner.callback.reportComment(comment.commentId)
    }

}
