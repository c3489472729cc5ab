package comment

import com.google.gson.annotations.SerializedName
import com.quadevik.mitevel.news.export.data.NewsComment

/**
 * A page of top-level comments. nextPage is the page to ask for next, 0 when there is no more.
 */
data class CommentPage(
    @SerializedName("comments")
    val comments: List<NewsComment> = emptyList(),
    @SerializedName("total")
    val total: Long = 0,
    @SerializedName("next_page")
    val nextPage: Int = 0
)
