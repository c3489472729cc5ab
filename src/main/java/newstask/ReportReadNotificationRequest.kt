/*
 * Request body for TaskApi.reportNotificationCallback, naming the article by news_id alongside the
 * same country and lang keys the list requests send.
 */
package newstask

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ReportReadNotificationRequest(
    @SerializedName("country") val country: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("news_id") val newsId: String
)
