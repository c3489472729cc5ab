/*
 * Registers the device for push after the network startup has finished, enabling other vendor
 * channels first. On success, the data object the callback receives is passed to pushManager for
 * reporting.
 */
package com.quadevik.mitevel.startup.app

import android.content.Context
import com.quadevik.mitevel.base.push.manager.pushManager
import com.rousetime.android_startup.AndroidStartup
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager

class AsyncInitXgPushStartup : AndroidStartup<Boolean>() {
    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun dependenciesByName(): List<String> {
        return listOf("com.quadevik.mitevel.startup.app.AsyncInitNetworkStartup")
    }

    override fun create(context: Context): Boolean {
        XGPushConfig.enableOtherPush(context, true)
        // Registration reports back through a callback, so create returns true no matter how
        // registration turns out.
        XGPushManager.registerPush(context, object : XGIOperateCallback {
            override fun onSuccess(data: Any, flag: Int) {
                data.run {
                    pushManager.reportXGToken(this)
                }
            }

            // Failures are ignored with no retry or report, so a token is reported only after a
            // successful registration.
            override fun onFail(data: Any, errCode: Int, msg: String) {
            }
        })
        return true
    }
}
