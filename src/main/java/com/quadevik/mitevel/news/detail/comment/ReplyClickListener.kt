/*
 * On click, opens the comment reply route through the router, passing the tapped comment and the
 * handler's current news as parcelable extras under extra_comment and extra_news.
 */
package com.quadevik.mitevel.news.detail.comment

import android.view.View
import com.quadevik.mitevel.news.export.data.NewsComment
import router.RouterHelper

class ReplyClickListener(private val owner: CommentActionHandler, private val comment: NewsComment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        RouterHelper
            .getInstance()
            .build("/comment/reply")
            .withParcelable("extra_comment", comment)
            .withParcelable("extra_news", owner.news)
            .navigation()
    }
}
