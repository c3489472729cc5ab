package com.quadevik.mitevel.news.detail.comment

import com.quadevik.mitevel.news.export.data.NewsComment

class ReplyLikeUpdate(private val comments: MutableList<NewsComment>) :
    Function1<CommentReplyState, CommentReplyState> {
    override fun invoke(state: CommentReplyState): CommentReplyState {
        return state.copy(
            comments = comments
        )
    }
}
