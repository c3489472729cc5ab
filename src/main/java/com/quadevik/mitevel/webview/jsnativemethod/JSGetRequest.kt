/*
 * Holds the url that the page's get call asks for, read from the key url through the
 * ExtReflectiveTypeAdapterFactory named in @JsonAdapter.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class JSGetRequest(
    @field:Expose @field:SerializedName("url") var url: String,
)
