package comment

import com.google.gson.annotations.SerializedName

/**
 * One page of the top-level comments of an article (v1/comment/list). page is the index the
 * previous page returned as next_page, 0 for the first page.
 */
data class CommentPageRequest(
    @SerializedName("page")
    val page: Int = 0,
    @SerializedName("news_id")
    val id: String = ""
)
