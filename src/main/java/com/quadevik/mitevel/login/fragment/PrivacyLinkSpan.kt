/*
 * Clickable text span that, on tap, opens a router destination with a privacy page address in the
 * "extra_url" extra, choosing the https release host or the staging host from AppConfig.isRelease.
 */
package com.quadevik.mitevel.login.fragment

import android.content.Context
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmero.framework.frame.utils.ColorClickableSpan
import com.quadevik.mitevel.base.AppConfig

/**
 * A null context fails here with a NullPointerException from the !! operator.
 */
internal class PrivacyLinkSpan(context: Context?, color: Int) : ColorClickableSpan(context!!, color) {
    override fun onClick(widget: View) {
        ARouter.getInstance().build("")
            .withString("extra_url", if (AppConfig.isRelease) {
                "https://www.portal.example/#/privacy"
            } else {
                "http://staging.portal.example/#/privacy"
            })
            .navigation()
    }
}
