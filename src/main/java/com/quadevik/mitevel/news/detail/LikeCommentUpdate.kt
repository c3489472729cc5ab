/*
 * Toggles the like on one comment and publishes the updated comment list through the view model.
 * The position lives in a shared Ref.IntRef, so any clamp made here is also seen by every holder
 * of that reference.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.news.export.data.NewsComment
import kotlin.jvm.internal.Ref

class LikeCommentUpdate(
    private val position: Ref.IntRef,
    private val comment: NewsComment,
    private val viewModel: NewsDetailViewModel,
) : (NewsDetailState) -> Unit {
    override fun invoke(state: NewsDetailState) {
        val newList = mutableListOf<NewsComment>().apply { addAll(state.comments) }
        // An index past the end is moved to the last slot. For example, position 7 with 5 comments
        // becomes 4.
        if (position.element >= newList.size) {
            position.element = newList.size - 1
        }
        val newComment = comment.copy()
        // The toggle starts from the passed comment, not from the list entry. A liked comment with
        // 5 likes becomes unliked with 4.
        if (newComment.isLike) {
            newComment.likeNum--
        } else {
            newComment.likeNum++
        }
        newComment.isLike = !newComment.isLike
        newList[position.element] = newComment
        viewModel.updateState(LikeCommentStateUpdate(newList))
    }
}
