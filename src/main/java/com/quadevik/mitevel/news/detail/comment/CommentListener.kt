/*
 * Callbacks that comment rows call to like a comment or a reply, set the comment being replied to,
 * or report a comment by id.
 */
package com.quadevik.mitevel.news.detail.comment

import com.quadevik.mitevel.news.export.data.NewsComment

interface CommentListener {
    fun likeComment(pos: Int, comment: NewsComment)
    fun setReplyComment(comment: NewsComment)
    fun reportComment(commentId: Long)
    fun likeReplyComment(pos: Int, replyPos: Int, replyComment: NewsComment)
}
