/*
 * Base search parameters (count, country and lang), all required; this object is nested in the two
 * wrapper requests and sent on its own by the popular and hotwords calls.
 */
package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.annotations.JsonAdapter as UseAdapterFactory

@UseAdapterFactory(ExtReflectiveTypeAdapterFactory::class)
data class SearchRequest(
    @JsonField("count")
    val count: Int,
    @JsonField("country")
    val country: String,
    @JsonField("lang")
    val lang: String
)
