package bridgeconfig

import bridgecore.JsBridgeCore

/**
 * The app's JS bridge settings, made once at start (AsyncInitOtherStartup). Pages talk to the app
 * through the web view's JavaScript interfaces (webbridge), so no URL or script is taken over
 * here: the web view loads and runs them itself.
 */
class BridgeConfig : JsBridgeCore {
    override fun shouldInterceptUrl(url: String): Boolean = false

    override fun shouldInterceptJs(js: String?): Boolean = false
}
