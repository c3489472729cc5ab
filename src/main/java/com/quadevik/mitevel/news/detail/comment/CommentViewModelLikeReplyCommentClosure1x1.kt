/*
 * Given a CommentState snapshot, builds a new comments list in which the reply at replyPos under
 * the comment at pos has its like flag and count flipped. It then passes that list to updateState,
 * wrapped in ReplyLikeUpdate.
 */
package com.quadevik.mitevel.news.detail.comment

import com.quadevik.mitevel.news.export.data.NewsComment

// Toggles the like state of a reply inside its parent comment and publishes the new list.
class CommentViewModelLikeReplyCommentClosure1x1(
    private val pos: Int,
    private val replyComment: NewsComment,
    private val replyPos: Int,
    private val model: CommentViewModel
) :
    Function1<CommentState, Unit> {
    override fun invoke(currentState: CommentState) {
        val comments = mutableListOf<NewsComment>()
        comments.addAll(currentState.comments)
        val replyItem = currentState.comments[pos].copy()
        val newReplyList = mutableListOf<NewsComment>()
        // replyPos must index this list; with null replies the list is empty and the set below
        // throws IndexOutOfBoundsException.
        newReplyList.addAll(replyItem.replyComments ?: mutableListOf())
        val newReplyComment = replyComment.copy()
        if (newReplyComment.isLike) {
            newReplyComment.likeNum--
        } else {
            newReplyComment.likeNum++
        }
        newReplyComment.isLike = !newReplyComment.isLike
        newReplyList[replyPos] = newReplyComment
        replyItem.replyComments = newReplyList
        comments[pos] = replyItem
        model.updateState(ReplyLikeUpdate(comments))
    }
}
