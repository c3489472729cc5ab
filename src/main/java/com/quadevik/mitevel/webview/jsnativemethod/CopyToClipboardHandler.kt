package com.quadevik.mitevel.webview.jsnativemethod

import jsdispatch.BridgeDispatcher
import jsmethod.BridgeMethod

class CopyToClipboardHandler : BridgeMethod<CopyText, Boolean> {

    override fun handle(o: CopyText, callback: BridgeDispatcher.ResponseCallback<Boolean>) {
        callback.onResult(kotlin.reflect.p_2.d(o.getText(), o.getText()))
    }

    override fun getName(): String {
        return "copyToClipBoard"
    }

}
