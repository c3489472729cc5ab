/*
 * Carries the height in dp, written by Gson under the key height.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

data class GetStatusBarHeightResult(
    @SerializedName("height")
    val height: Int
)
