/*
 * A reducer that returns the given state with comments replaced by the list captured at
 * construction, leaving other fields unchanged.
 */
package com.quadevik.mitevel.news.detail.comment

import com.quadevik.mitevel.news.export.data.NewsComment

class ReplyLikeUpdate(private val comments: MutableList<NewsComment>) :
    Function1<CommentState, CommentState> {
    override fun invoke(state: CommentState): CommentState {
        return state.copy(
            comments = comments
        )
    }
}
