/*
 * Fills MiteVelWebView's url from the launching intent's extra_url when ARouter injects the
 * activity. The cast throws if target is any other type. When extras are absent or lack the key,
 * the existing url is kept.
 */
package com.quadevik.mitevel.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MiteVelWebView$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val targetActivity = target as com.quadevik.mitevel.webview.MiteVelWebView
        targetActivity.url =
            targetActivity.intent.extras?.getString("extra_url", targetActivity.url)
                ?: targetActivity.url
    }
}
