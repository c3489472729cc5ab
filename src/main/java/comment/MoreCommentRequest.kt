package comment

import com.google.gson.annotations.SerializedName

/**
 * One page of the replies to a comment (v1/comment/morecomment), keyed by the parent comment id.
 */
data class MoreCommentRequest(
    @SerializedName("page")
    val page: Int = 0,
    @SerializedName("comment_id")
    val commentId: Long = 0
)
