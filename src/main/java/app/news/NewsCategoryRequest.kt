/*
 * Body of the category request; country and lang default to empty strings when not given.
 */
package app.news

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class NewsCategoryRequest(
    @SerializedName("country")
    val country: String = "",
    @SerializedName("lang")
    val lang: String = ""
)
