package bridgeconfig

import android.net.Uri

/**
 * What the web pages may load through the bridge: URLs of the schemes listed here pass, any
 * other scheme is intercepted; blank scripts are intercepted.
 */
class BridgeConfig(
    private val allowedSchemes: List<String> = listOf("http", "https", "lvns")
) {

    fun shouldInterceptUrl(url: String): Boolean {
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return true
        return scheme !in allowedSchemes
    }

    fun shouldInterceptJs(js: String?): Boolean = js.isNullOrBlank()
}
