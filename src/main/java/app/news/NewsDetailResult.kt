/*
 * Reply of `NewsRepository.getNewsDetail`, pairing the `News` item with the order id and ts
 * values. `hasLoadSuccess` carries no `SerializedName` annotation.
 */
package app.news

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.quadevik.mitevel.news.export.data.News

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class NewsDetailResult(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("ts")
    val ts: Long,
    @SerializedName("news")
    val news: News,
    val hasLoadSuccess: Boolean
)
