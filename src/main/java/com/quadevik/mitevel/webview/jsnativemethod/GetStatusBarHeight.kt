package com.quadevik.mitevel.webview.jsnativemethod

import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.R
import bridge.BridgeMethod

class GetStatusBarHeight : BridgeMethod<Any, GetStatusBarHeightResult> {

    override fun handleMethodCall(
        request: Any,
        callback: bridgehandler.BridgeHandler.Callback
    ) {
       // With no current activity the page still gets a reply, a height of 0, instead of waiting.
       val activity = ContextUtils.getTopActivity() ?: let {
           callback.onSuccess(GetStatusBarHeightResult(0))
           return
       }
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(activity.getWindow() , ContextUtils.getContext())
        val topBarHeight = ContextUtils.getContext().resources.getDimension(R.dimen.common_top_bar_height)
        // Pixels to dp, rounded to the nearest integer
        val result = (statusBarHeight + topBarHeight) / StatusBarUtils.getDisplayMetrics2(ContextUtils.getContext()).density + 0.5f
        callback.onSuccess(GetStatusBarHeightResult(result.toInt()))
    }

    override fun getMethodName() = "getStatusBarHeight"

}
