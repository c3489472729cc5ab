/*
 * Applies a newly posted comment to the current state. It copies the comment list, then puts the
 * new comment first among the replies of the comment it answers. When replayCommentId is null, it
 * puts it first in the top-level list instead. It then stores the list through updateState and
 * adds one to commentNumber. The result is cast to Success and its data is read with !!, so it
 * must only be invoked with a Success that holds data.
 */
package com.quadevik.mitevel.news.detail.comment

import network.ApiResponse
import network.ApiResult
import com.quadevik.mitevel.news.export.data.NewsComment
import kotlinx.coroutines.CoroutineScope
import comment.CommentResponse

internal class CommentViewModelSendCommentClosure1x1(
    private val replayCommentId: Long?,
    private val result: ApiResult<ApiResponse<CommentResponse>>,
    private val scope: CoroutineScope,
    private val model: CommentViewModel
) : (CommentState) -> Unit {
    override fun invoke(state: CommentState) {
        val comments = ArrayList<NewsComment>()
        comments.addAll(state.comments)
        if (replayCommentId != null) {
            // Ends on the last index when no comment matches
            var currentPos = -1
            for (comment in comments) {
                currentPos++
                if (comment.commentId == replayCommentId) {
                    break
                }
            }

            // The commentId check separates a real match from a loop that ran off the end. With an
            // empty list, currentPos stays -1 and no reply is added.
            if (currentPos >= 0 && comments[currentPos].commentId == replayCommentId) {
                // The matched comment is copied and given a new reply list, so the comment object
                // and reply list already in the state are not changed in place.
                val updateComment = comments[currentPos].copy()
                val replayComments = ArrayList<NewsComment>()
                val currentReplayComments = updateComment.replyComments
                if (currentReplayComments != null) {
                    replayComments.addAll(currentReplayComments)
                }
                // The newest reply goes first: replies [r1, r2] become [new, r1, r2].
                replayComments.add(0, (result as ApiResult.Success).response.data!!.newComment)
                updateComment.replyComments = replayComments
                comments[currentPos] = updateComment
            }
        } else {
            comments.add(0, (result as ApiResult.Success).response.data!!.newComment)
        }

        model.updateState {
            copy(
                comments = comments,
                commentNumber = commentNumber + 1
            )
        }
    }
}
