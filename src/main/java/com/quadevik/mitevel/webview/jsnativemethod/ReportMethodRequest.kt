/*
 * Describes one analytics report from the page: a type selector, an event name and an optional map
 * of string params that may be null.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

data class ReportMethodRequest(
    @SerializedName("type") var type: String,
    @SerializedName("eventName") var eventName: String,
    @SerializedName("params") var params: Map<String, String>?
)
