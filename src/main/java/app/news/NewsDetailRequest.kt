/*
 * Body of `getNewsDetail`; each field defaults to an empty string, so callers set only what they
 * have.
 */
package app.news

import com.google.gson.annotations.SerializedName

data class NewsDetailRequest(
    @SerializedName("from")
    val from: String = "",
    @SerializedName("gender")
    val gender: String = "",
    @SerializedName("rec_id")
    val recId: String = "",
    @SerializedName("news_id")
    val newsId: String = ""
)
