/*
 * Answers getLocaleInfo with the language from the locale manager and the country code returned by
 * a1_2.j(), wrapped in a LocaleResult that is sent on success.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.google.android.gms.internal.measurement.a1_2
import com.fenmero.global.locale.language.getLocateManager
import bridge.BridgeMethod

class GetLocaleInfo : BridgeMethod<Any, LocaleResult> {

    override fun handleMethodCall(
        request: Any,
        callback: bridgehandler.BridgeHandler.Callback
    ) {
        val lang = getLocateManager().language
        val country = a1_2.j()
        callback.onSuccess(LocaleResult(lang, country))
    }

    override fun getMethodName() = "getLocaleInfo"

}
