/*
 * Adds a newly sent comment to the detail state. A top-level comment goes to the front of the
 * comment list, and a reply goes to the front of its parent's reply list. The new list is built
 * from copies, so the old state's list is never changed in place, and it is pushed through
 * updateState.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.news.export.data.NewsComment

/**
 * State handler for sending comments
 */
internal class SendCommentStateHandler(
    private val replyComment: NewsComment?,
    private val commentBody: NewsComment,
    private val model: NewsDetailViewModel,
    private val replyCommentId: Long,
) : (NewsDetailState) -> Unit {
    override fun invoke(state: NewsDetailState) {
        val newCommentList = mutableListOf<NewsComment>().apply {
            addAll(state.comments)
        }

        if (replyComment != null) {
            // The parent is found by replyCommentId; replyComment only decides which branch runs.
            val index = newCommentList.indexOfFirst { it.commentId == replyCommentId }
            // If no comment has that id, the list stays as it was.
            if (index >= 0) {
                val newReplyComments = mutableListOf<NewsComment>()
                val localBaseReplyComment = newCommentList[index].copy()
                localBaseReplyComment.replyComments?.also { oldReplyComments ->
                    newReplyComments.addAll(oldReplyComments)
                }

                newReplyComments.add(0, commentBody)
                localBaseReplyComment.replyComments = newReplyComments
                // The count is taken from the list size, so a parent with 2 replies ends up with
                // 3.
                localBaseReplyComment.replyCommentNum = newReplyComments.size.toLong()
                newCommentList[index] = localBaseReplyComment
            }
        } else {
            newCommentList.add(0, commentBody)
        }
        // newsCommentNum rises by one even when no parent was found.
        model.updateState { copy(comments = newCommentList, newsCommentNum = newsCommentNum + 1) }

        newCommentList.toString()
    }
}
