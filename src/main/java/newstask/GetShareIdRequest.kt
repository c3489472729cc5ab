/*
 * Request body for TaskApi.getShareId, carrying the article id under the JSON key news_id.
 */
package newstask

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class GetShareIdRequest(
    @SerializedName("news_id") val newsId: String
)
