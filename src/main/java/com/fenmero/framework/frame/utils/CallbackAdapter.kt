/*
 * Adapts a Boolean lambda to ResultCallback: a result passes on only the collapsed flag, and a
 * failure invokes nothing.
 */
package com.fenmero.framework.frame.utils

import callback.ResultCallback
import java.util.ArrayList

class CallbackAdapter(
    private val callback: (Boolean) -> Unit
) : ResultCallback {
    override fun onResult(items: ArrayList<*>, collapsed: Boolean) {
        callback(collapsed)
    }

    override fun onFailure(items: ArrayList<*>) {
        // ignore
    }
}
