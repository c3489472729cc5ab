package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import json.JsonField
import json.UseAdapterFactory

/**
 * Next-page request: the original filters plus recId from the prior response.
 */
@UseAdapterFactory(ExtReflectiveTypeAdapterFactory::class)
data class SearchMoreRequest(
    @JsonField("search")
    val search: SearchRequest,
    @JsonField("rec_id")
    val recId: String
)
