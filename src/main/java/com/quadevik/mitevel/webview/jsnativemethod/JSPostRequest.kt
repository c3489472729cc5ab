/*
 * Holds the url and the json string of the page's post call, read from the keys url and json
 * through the ExtReflectiveTypeAdapterFactory named in @JsonAdapter.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class JSPostRequest(
    @field:Expose @field:SerializedName("url") var url: String,
    @field:Expose @field:SerializedName("json") var json: String,
)
