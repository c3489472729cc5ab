// Stand-in for the small SpWaitKiller library (com.zenrefen.spwaitkiller), which no registry here
// serves: the members the startup code calls. It stops SharedPreferences' pending apply() writes
// from blocking the main thread when an activity or service pauses (a known cause of ANRs).
package com.zenrefen.spwaitkiller

import android.content.Context
import android.util.Log
import java.util.LinkedList

class SpWaitKiller(private val builder: Builder) {

    class Builder(val context: Context)

    /**
     * Replaces the framework's list of pending-write finishers (QueuedWork.sFinishers) with one
     * that hands out nothing, so QueuedWork.waitToFinish() returns at once; the writes themselves
     * still complete on their own thread. Does nothing where the field is not there.
     */
    fun b() {
        runCatching {
            val queuedWork = Class.forName("android.app.QueuedWork")
            val field = queuedWork.getDeclaredField("sFinishers")
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            val finishers = field.get(null) as? LinkedList<Runnable> ?: return
            synchronized(finishers) {
                field.set(null, NoWaitList(finishers))
            }
        }.onFailure {
            Log.w("SpWaitKiller", "not applied for ${builder.context.packageName}: $it")
        }
    }

    /** Keeps what is added, but never gives a finisher back to the waiting thread. */
    private class NoWaitList(initial: Collection<Runnable>) : LinkedList<Runnable>(initial) {
        override fun poll(): Runnable? = null
    }
}
