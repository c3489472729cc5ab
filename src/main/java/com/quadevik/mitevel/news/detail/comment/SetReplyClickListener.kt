/*
 * On click, hands the whole comment, not just its id, to the handler's setReplyComment callback.
 */
package com.quadevik.mitevel.news.detail.comment

import android.view.View
import com.quadevik.mitevel.news.export.data.NewsComment

class SetReplyClickListener(private val owner: CommentActionHandler, private val comment: NewsComment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        owner.callback.setReplyComment(comment)
    }
}
