/*
 * Gson model for one item of the list TaskApi.getNotificationLists returns; only imgs is nullable,
 * with a constructor default of null.
 */
package newstask

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class NotificationNews(
    @SerializedName("news_id") var newsId: String,
    @SerializedName("title") var title: String,
    @SerializedName("imgs") var imgs: String? = null
)
