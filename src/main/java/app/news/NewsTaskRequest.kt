/*
 * Request body holding one required news id under news_id; unlike NewsRelatedRequest, it has no
 * default value.
 */
package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.annotations.JsonAdapter as UseAdapterFactory

@UseAdapterFactory(ExtReflectiveTypeAdapterFactory::class)
data class NewsTaskRequest(
    @JsonField("news_id")
    val newsId: String
)
