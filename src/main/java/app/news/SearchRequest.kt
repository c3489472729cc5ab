package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import json.JsonField
import json.UseAdapterFactory

/**
 * Shared search filters: count, country and lang are all required.
 */
@UseAdapterFactory(ExtReflectiveTypeAdapterFactory::class)
data class SearchRequest(
    @JsonField("count")
    val count: Int,
    @JsonField("country")
    val country: String,
    @JsonField("lang")
    val lang: String
)
