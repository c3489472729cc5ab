package com.quadevik.mitevel.user.message

import app.news.NewsRepository
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.user.export.data.MessageType
import comment.CommentLikeRequest
import comment.CommentRequest
import comment.ReportCommentRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiResult

/**
 * The replies to the user's comments: the message list of the reply type, plus the row actions
 * (report, like) and sending a reply, whose outcomes come back as effects.
 */
class ReplyMessageModel(initState: MessageState) : MessageViewModel(initState) {

    private val newsApi by ApiHolder(NewsRepository::class.java)

    override fun getMessageType(): Int = MessageType.REPLY.type

    /** Reports the comment [commentId] under the article [newsId]. */
    fun onReportClick(commentId: Long, newsId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = newsApi().reportComment(ReportCommentRequest(commentId))
            sendEffect(MessageReplyEffect(result is ApiResult.Success))
        }
    }

    /**
     * Likes (or unlikes) the comment [commentId] shown at [position]; on success the row and the
     * stored message take the new like state.
     */
    fun onLikeClick(position: Int, commentId: Long, newsId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = newsApi().likeComment(CommentLikeRequest(commentId, newsId))
            if (result !is ApiResult.Success) {
                sendEffect(MessageReplyEffect(false))
                return@launch
            }
            withState { state ->
                val message = state.messages.getOrNull(position) ?: return@withState
                val liked = message.copy(isLike = message.isLike != true)
                DBManager.messageDao?.updateRead(liked.isLike, liked.messageId)
                setState {
                    copy(messages = messages.map { if (it.messageId == liked.messageId) liked else it })
                }
            }
        }
    }

    /** Sends [content] as a reply to the comment [replyId] of user [parentId] under [newsId]. */
    fun reply(content: String, newsId: String, replyId: Long, parentId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = newsApi().postComment(CommentRequest(content, newsId, replyId, parentId))
            sendEffect(MessageReplyCloseEffect(result is ApiResult.Success))
        }
    }
}
