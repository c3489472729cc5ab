/*
 * Carries the page's show flag for navigationBar, parsed through ExtReflectiveTypeAdapterFactory;
 * true makes the bar visible.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class NavigationBarRequest(
    @field:Expose @field:SerializedName("show") var show: Boolean,
)
