/*
 * Request body shared by TaskApi.getArticleLists and getNotificationLists, written by Gson as a
 * JSON object with country and lang keys.
 */
package newstask

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class GetShareArticleRequest(
    @SerializedName("country") val country: String,
    @SerializedName("lang") val lang: String,
)
