/*
 * Request body wrapping one news id under the JSON key news_id, which defaults to an empty string.
 */
package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.annotations.JsonAdapter as UseAdapterFactory

@UseAdapterFactory(ExtReflectiveTypeAdapterFactory::class)
data class NewsRelatedRequest(
    @JsonField("news_id")
    val newsId: String = ""
)
