/*
 * Replaces the state's comment list with the list given at construction and keeps every other
 * field as it was.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.news.export.data.NewsComment

class LikeCommentStateUpdate(private val comments: List<NewsComment>) :
        (NewsDetailState) -> NewsDetailState {
    override fun invoke(state: NewsDetailState): NewsDetailState {
        return state.copy(comments = comments)
    }
}
