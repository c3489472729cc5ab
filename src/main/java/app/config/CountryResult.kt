/*
 * Holds a country and language pair read from the JSON keys "country" and "lang", parsed through
 * the adapter factory named on the class.
 */
package app.config

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(value = ExtReflectiveTypeAdapterFactory::class)
data class CountryResult(
    @SerializedName("country") val country: String,
    @SerializedName("lang") val lang: String,
)
