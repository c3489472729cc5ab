/*
 * Click handler that opens the main activity route with tab_name set to benefits.
 */
package com.quadevik.mitevel.video.main

import router.navigateWithExtra

internal object UpdateTitleRightButtonClick : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) {
        // 跳转到主页的 benefits 标签
        navigateWithExtra("/main/activity", "tab_name", "benefits")
    }
}
