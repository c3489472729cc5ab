/*
 * On a background thread, builds and runs SpWaitKiller from the context, then initializes the
 * default Firebase app; the push statistics and remote-config tasks wait on this task.
 */
package com.quadevik.mitevel.startup.push

import android.content.Context
import com.zenrefen.spwaitkiller.SpWaitKiller
import com.rousetime.android_startup.AndroidStartup
import com.google.firebase.FirebaseApp

class AsyncInitPushFireBaseStartup : AndroidStartup<Boolean>() {

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = false

    override fun create(context: Context): Boolean {
        SpWaitKiller(SpWaitKiller.Builder(context)).b()
        FirebaseApp.initializeApp(context)
        return true
    }
}
