/*
 * Resolves which deep-link URI a launch should open and forwards it to the callback, logging under
 * the manager's tag which source was used.
 */
package com.quadevik.mitevel.base.share.manager

import android.content.Intent
import android.util.Log
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

/**
 * Callback on dynamic links
 */
internal class DynamicLinkIntentCallback(
    private val manager: ShareManager,
    private val callback: DeepLinkCallback,
    private val intent: Intent
) : (PendingDynamicLinkData?) -> Unit {

    override fun invoke(pendingDynamicLinkData: PendingDynamicLinkData?) {
        // 没有动态链接数据时回退到 intent 自带的 data
        pendingDynamicLinkData
            ?.run {
                Log.i(manager.tag, "getDynamicLink, deeplink:${link}")
                // Both branches use !!, so a null link in the pending data or a null intent data
                // throws instead of reaching the callback.
                callback.handleDeepLink(
                    this.link!!
                )
            }
            ?: run {
                Log.e(manager.tag, "getDynamicLink, null")
                callback.handleDeepLink(
                    intent.data!!
                )
            }
    }
}
