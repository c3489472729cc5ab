package com.quadevik.mitevel.webview.jsbridge.manager

import bridgecore.JsBridgeCore

class JSBridgeManager(val bridge: JsBridgeCore) : UrlInterceptor {

    companion object {

        var factory: (() -> JSBridgeManager)? = null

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
