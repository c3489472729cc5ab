/*
 * Builds an SpWaitKiller from a builder over the given context and calls its b method once. It
 * runs on a background thread with no dependencies and always returns true.
 */
package com.quadevik.mitevel.startup.app

import android.content.Context
import com.zenrefen.spwaitkiller.SpWaitKiller
import com.rousetime.android_startup.AndroidStartup

class AsyncInitSpWaitKillerStartup : AndroidStartup<Boolean>() {
    override fun waitOnMainThread(): Boolean {
       return false
    }

    override fun callCreateOnMainThread(): Boolean {
       return false
    }

    override fun create(context: Context): Boolean {
        val killer = SpWaitKiller(SpWaitKiller.Builder(context))
        killer.b()
        return true
    }
}
