/*
 * JSON request body with country, lang and count; the strings default to empty and count defaults
 * to 10.
 */
package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.annotations.JsonAdapter as UseAdapterFactory

@UseAdapterFactory(ExtReflectiveTypeAdapterFactory::class)
data class NewsNotifyRequest(
    @JsonField("country") val country: String = "",
    @JsonField("lang") val lang: String = "",
    @JsonField("count") val count: Int = 10
)
