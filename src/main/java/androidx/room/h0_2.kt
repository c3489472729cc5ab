/*
 * Each branch casts b and c to the types its task needs, so a caller must pair a with matching
 * objects. Case 0 is the step that i0_2 queues: it runs the task, then in finally tells the serial
 * executor to start the next one. Cases 2 and 3 skip their work when z3.a_2.b returns true for the
 * class, and pass any Throwable to z3.a_2.a instead of rethrowing it. Any a outside 0 to 6 takes
 * the last branch.
 */
package androidx.room

import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.util.Pair

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.google.android.exoplayer2.m1_2

import java.util.ArrayList

/**
 * Runs one of several tasks; [a] selects which one.
 */
class h0_2(@JvmField val a : Int, @JvmField val b : Any?, @JvmField val c : Any?) : Runnable {

    /**
     * Arguments arrive as (c, b, a): o1 becomes c, runnable becomes b and i1 becomes a.
     */
    constructor(o1: Any?, runnable: Runnable?, i1: Int) : this(i1, runnable, o1)

    override fun run() {
        if(a == 0) {
            val task = this.b as Runnable
            val serialExecutor = this.c as i0_2
            try {
                task.run()
            } finally {
                // The finally block lets i0_2 advance its queue even when the task throws;
                // otherwise its c would stay set, and later execute calls would only enqueue.
                serialExecutor.a()
            }
        } else if(a == 1) {
            val callbacks = this.b as ArrayList<Pair<*, *>>
            val requestBatch = this.c as h3.x_2
            // Case 1 first delivers each stored response to its GraphRequest callback, then
            // notifies every listener in the batch's d with the batch itself.
            for (pair in callbacks) {
                val callback = pair.first as GraphRequest.b_2
                val result = pair.second as GraphResponse
                callback.b(result)
            }
            val listeners = requestBatch.d
            for (listener in listeners) {
                listener.b(requestBatch)
            }
        } else if(a == 2) {
            val manager = this.c as m3.i_2
            val task = this.b as Runnable
            if (!z3.a_2.b(m3.i_2::class.java)) {
                try {
                    // manager.r is copied into a new ArrayList, so d receives a snapshot rather
                    // than the live collection.
                    manager.d(ArrayList(manager.r), task)
                } catch (throwable: Throwable) {
                    z3.a_2.a(m3.i_2::class.java, throwable)
                }
            }
        } else if(a == 3) {
            val parameters = c as Bundle
            val name = b as com.facebook.login.p_2

            if (!z3.a_2.b(com.facebook.login.p_2::class.java)) {
                try {
                    // Passes the bundle to name.b.a under the event name
                    // fb_mobile_login_heartbeat.
                    name.b.a(parameters, "fb_mobile_login_heartbeat")
                } catch (throwable: Throwable) {
                    z3.a_2.a(com.facebook.login.p_2::class.java, throwable)
                }
            }
        } else if (a == 4) {
            val item = b as m1_2.a_2
            val cast = c as Pair<Int, w5.p_2.b_2>
            val i = item.`this$0`
            // Forwards the pair's Int and p_2.b_2 to c0 on the outer object's h.
            i.h.c0(cast.first,cast.second)
        } else if (a ==5) {
            val js = b as n6.o_2.a_2
            val url = c as String
            js.b.c(url)
        } else if(a == 6) {
            val runnable = b as Runnable
            val callbackExecutorService = c as com.google.firebase.concurrent.a_2
            // The executor's stored priority, and its StrictMode policy when one is cached, are
            // applied to the current thread before the task runs; a null policy leaves the
            // thread's existing policy in place.
            Process.setThreadPriority(callbackExecutorService.c)
            val cachedStrictModePolicy = callbackExecutorService.d
            if (cachedStrictModePolicy != null) {
                StrictMode.setThreadPolicy(cachedStrictModePolicy)
            }
            runnable.run()
        } else { // run javascript in webview
            val bridge = b as af.b_2
            val webview = c as String
            // c holds the script text; passing null as the callback means the script's result is
            // not delivered anywhere.
            bridge.a.evaluateJavascript(webview, null)
        }
    }
}
