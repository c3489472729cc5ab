package com.quadevik.mitevel.base

import android.app.Activity
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the route a link of the app's scheme names (`lvns://mitevel/<route>?…`). */
object DeepLinkDispatcher {
    fun dispatch(activity: Activity, uri: String) {
        if (uri.isEmpty() || uri == "null") return
        ARouter.getInstance().build(Uri.parse(uri)).navigation(activity)
    }
}
