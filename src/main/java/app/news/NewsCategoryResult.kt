/*
 * Category names from the category endpoint, read from the JSON key "list" into `category`.
 */
package app.news

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class NewsCategoryResult(
    @SerializedName("list")
    val category: List<String>
)
