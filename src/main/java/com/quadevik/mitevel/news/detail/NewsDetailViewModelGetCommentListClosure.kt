/*
 * Marks a comment request as started by returning a copy with isRequestComment set.
 */
package com.quadevik.mitevel.news.detail

object NewsDetailViewModelGetCommentListClosure : (NewsDetailState) -> NewsDetailState {
    override fun invoke(state: NewsDetailState): NewsDetailState {
        return state.copy(isRequestComment = true)
    }
}
