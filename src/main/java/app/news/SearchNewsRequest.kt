/*
 * Keyword search body that nests the shared SearchRequest as a JSON object under search and puts
 * the word under search_word.
 */
package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.annotations.JsonAdapter as UseAdapterFactory

@UseAdapterFactory(ExtReflectiveTypeAdapterFactory::class)
data class SearchNewsRequest(
    @JsonField("search")
    val search: SearchRequest,
    @JsonField("search_word")
    val searchWord: String
)
