/*
 * Request body holding one url, which Gson serializes under the key "url".
 */
package app.request2

import com.google.gson.annotations.SerializedName

data class XgLogFileRequest(@SerializedName("url") val url: String)
