package comment

import com.google.gson.annotations.SerializedName
import com.quadevik.mitevel.news.export.data.NewsComment

/**
 * The comment the server stored for a CommentRequest.
 */
data class CommentResponse(
    @SerializedName("comment")
    val newComment: NewsComment
)
