/*
 * Follow-up search body that nests a full SearchRequest under search next to a required rec_id
 * string.
 */
package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.annotations.JsonAdapter as UseAdapterFactory

@UseAdapterFactory(ExtReflectiveTypeAdapterFactory::class)
data class SearchMoreRequest(
    @JsonField("search")
    val search: SearchRequest,
    @JsonField("rec_id")
    val recId: String
)
