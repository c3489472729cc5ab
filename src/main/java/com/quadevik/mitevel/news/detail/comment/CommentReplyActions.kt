/*
 * Sealed set of intents for the comment and reply screens; each subclass carries only the data one
 * user or load action needs, such as a news id, a comment id, adapter positions or the comment
 * itself.
 */
package com.quadevik.mitevel.news.detail.comment

import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsComment

sealed class CommentReplyActions {
    data class BindTopNews(val news: News) : CommentReplyActions()
    data class SendComment(val comment: String, val newsId: String) : CommentReplyActions()
    data class RefreshComment(val newsId: String) : CommentReplyActions()
    data class LikeComment(val pos: Int, val comment: NewsComment, val newsId: String) : CommentReplyActions()
    /**
     * Holds both pos and replyPos, matching the arguments of CommentListener.likeReplyComment,
     * plus the news id.
     */
    data class LikeReplyComment(val pos: Int, val replyPos: Int, val replyComment: NewsComment, val newsId: String) :
        CommentReplyActions()

    data class LoadMoreComment(val newsId: String) : CommentReplyActions()
    data class RefreshReplyComment(val commentId: Long) : CommentReplyActions()
    data class LoadMoreCommentReply(val commentId: Long) : CommentReplyActions()
    data class LikeReplyTopComment(val comment: NewsComment, val newsId: String) : CommentReplyActions()
    /**
     * The comment may be null here, whereas CommentListener.setReplyComment always passes a
     * non-null one.
     */
    data class SetReplyComment(val comment: NewsComment?) : CommentReplyActions()
    data class InitReplyNum(val replyNum: Long) : CommentReplyActions()
    data class ReportComment(val commentId: Long) : CommentReplyActions()
}
