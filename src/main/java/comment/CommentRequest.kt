package comment

import com.google.gson.annotations.SerializedName

/**
 * Posts a comment on an article (v1/comment/comment). A reply also carries the id of the comment it
 * answers and the uid of that comment's author; a top-level comment leaves both at 0.
 */
data class CommentRequest(
    @SerializedName("content")
    val content: String,
    @SerializedName("content_id")
    val contentId: String,
    @SerializedName("reply_id")
    val replyId: Long = 0,
    @SerializedName("to_uid")
    val toUid: Long = 0
)
