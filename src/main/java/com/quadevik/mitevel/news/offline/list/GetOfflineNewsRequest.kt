/*
 * Gson-serialized request body carrying country, language and a map of string keys to integers,
 * under the JSON names given by each annotation.
 */
package com.quadevik.mitevel.news.offline.list

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class GetOfflineNewsRequest(
    @SerializedName("country") val country: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("data") val data: Map<String, Int>
)
