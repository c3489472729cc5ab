/*
 * Process-wide wrapper that forwards URL and script interception checks to a BridgeConfig.
 */
package com.quadevik.mitevel.webview.jsbridge.manager

import bridgeconfig.BridgeConfig

class JSBridgeManager(val bridge: BridgeConfig) : UrlInterceptor {

    companion object {

        var factory: (() -> JSBridgeManager)? = null

        /**
         * factory must be assigned before the first read of instance, or the !! throws. Once the
         * lazy value exists, later changes to factory have no effect.
         */
        val instance: JSBridgeManager by lazy {
            factory!!()
        }

    }

    override fun shouldInterceptUrl(url: String): Boolean {
        return bridge.shouldInterceptUrl(url)
    }

    override fun shouldInterceptJs(js: String?): Boolean {
        return bridge.shouldInterceptJs(js)
    }
}
