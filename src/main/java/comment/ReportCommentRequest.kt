package comment

import com.google.gson.annotations.SerializedName

/**
 * Reports a comment as spam or abuse (v1/comment/reportcomment).
 */
data class ReportCommentRequest(
    @SerializedName("comment_id")
    val id: Long
)
