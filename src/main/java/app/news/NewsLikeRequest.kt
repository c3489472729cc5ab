/*
 * Body of `NewsRepository.likeNews`. None of the three fields has a default, so each must be
 * given, and status is sent as an integer.
 */
package app.news

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class NewsLikeRequest(
    @SerializedName("rec_id")
    val recId: String,
    @SerializedName("news_id")
    val newsId: String,
    @SerializedName("status")
    val status: Int
)
