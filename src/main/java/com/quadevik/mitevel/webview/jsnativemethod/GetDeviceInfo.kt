/*
 * Answers the page's getDeviceInfo bridge call: it reads the OS release and SDK level from
 * Build.VERSION, the screen size from the app context and the version code from BuildConfig, then
 * sends them as a DeviceInfo on the callback's success path.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import android.os.Build
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.BuildConfig
import bridge.BridgeMethod

class GetDeviceInfo : BridgeMethod<Any, DeviceInfo> {
    override fun handleMethodCall(request: Any, callback: bridgehandler.BridgeHandler.Callback) {
        val release = Build.VERSION.RELEASE
        val sdkInt = Build.VERSION.SDK_INT
        val  screenWidth = StatusBarUtils.getScreenWidth(ContextUtils.getAppContext())
        val screenHeight = StatusBarUtils.getScreenHeight(ContextUtils.getAppContext())
        // Argument order follows the DeviceInfo constructor: apiLevel, width, height, versionCode,
        // then osVersion last.
        val deviceInfo = DeviceInfo(sdkInt, screenWidth, screenHeight, BuildConfig.VERSION_CODE, release)
        callback.onSuccess(deviceInfo)
    }

    override fun getMethodName() = "getDeviceInfo"

}
