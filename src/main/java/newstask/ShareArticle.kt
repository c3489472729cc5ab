/*
 * Gson model for one item of the list TaskApi.getArticleLists returns, with every field a val and
 * none given a constructor default. Because the fields are immutable, changing status means
 * building a new instance, which the companion helper does by copying every other field and fixing
 * status at 2.
 */
package newstask

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ShareArticle(
    @SerializedName("news_id") val newsId: String,
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: Int,
    @SerializedName("shared_times") val sharedTimes: Int,
    @SerializedName("all_revenue") val allRevenue: Float,
    @SerializedName("imgs") val imageUrl: String,
    @SerializedName("rec_id") val recId: String,
    @SerializedName("layout") val layout: Int
) {
    companion object {
        // Copy of the article with its status set to 2.
        fun withSharedStatus(shareArticle: ShareArticle): ShareArticle {
            // Arguments are positional, so they must follow the primary constructor order; the
            // result equals shareArticle.copy(status = 2).
            return ShareArticle(
                shareArticle.newsId,
                shareArticle.title,
                2,
                shareArticle.sharedTimes,
                shareArticle.allRevenue,
                shareArticle.imageUrl,
                shareArticle.recId,
                shareArticle.layout
            )
        }
    }
}
