package app.request2

import na.d_2

/**
 * Request body with one field, annotated with the key url.
 */
data class XgLogFileRequest(@d_2("url") val url: String)
