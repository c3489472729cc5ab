package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import json.JsonField
import json.UseAdapterFactory

/**
 * Body naming one news item by id; empty when unset.
 */
@UseAdapterFactory(ExtReflectiveTypeAdapterFactory::class)
data class NewsRelatedRequest(
    @JsonField("news_id")
    val newsId: String = ""
)
