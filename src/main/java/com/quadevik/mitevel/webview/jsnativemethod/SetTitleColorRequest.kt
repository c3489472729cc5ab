/*
 * Carries the color string for setTitleColor under the key color, parsed through
 * ExtReflectiveTypeAdapterFactory and passed to Color.parseColor unchanged.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SetTitleColorRequest(
    @field:Expose @field:SerializedName("color") var color: String,
)
