package comment

import com.google.gson.annotations.SerializedName

/**
 * Toggles the like of a comment or a reply (v1/comment/likecomment).
 */
data class CommentLikeRequest(
    @SerializedName("comment_id")
    val commentId: Long,
    @SerializedName("news_id")
    val newsId: String
)
