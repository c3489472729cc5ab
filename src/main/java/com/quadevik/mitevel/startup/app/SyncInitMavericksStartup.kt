package com.quadevik.mitevel.startup.app

import android.content.Context
import android.content.pm.ApplicationInfo
import com.airbnb.mvrx.d_2
import com.airbnb.mvrx.j0_2
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import com.rousetime.android_startup.AndroidStartup

class SyncInitMavericksStartup : AndroidStartup<Boolean>() {
    override fun waitOnMainThread(): Boolean {
        return true
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean {
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        ApiExceptionMapper.viewModelConfigFactory = j0_2(debuggable)
        val delegateFactory = ApiExceptionMapper.viewModelDelegateFactory
        ApiExceptionMapper.viewModelDelegateFactory = if (delegateFactory !is d_2) d_2() else delegateFactory
        return true
    }
}
