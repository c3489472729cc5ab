/*
 * Configures Mavericks globally while the main thread waits. The view-model config factory takes
 * its debug flag from the app's FLAG_DEBUGGABLE bit, and the delegate factory is kept only if it
 * is already a DefaultViewModelDelegateFactory.
 */
package com.quadevik.mitevel.startup.app

import android.content.Context
import android.content.pm.ApplicationInfo
import com.airbnb.mvrx.DefaultViewModelDelegateFactory
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.rousetime.android_startup.AndroidStartup

class SyncInitMavericksStartup : AndroidStartup<Boolean>() {
    override fun waitOnMainThread(): Boolean {
        return true
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean {
        // The bitwise and isolates the FLAG_DEBUGGABLE bit; any nonzero result means a debuggable
        // build.
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(debuggable)
        val delegateFactory = Mavericks.viewModelDelegateFactory
        // An existing DefaultViewModelDelegateFactory is reused; any other type, or null, is
        // replaced with a new default one.
        Mavericks.viewModelDelegateFactory = if (delegateFactory !is DefaultViewModelDelegateFactory) DefaultViewModelDelegateFactory() else delegateFactory
        return true
    }
}
