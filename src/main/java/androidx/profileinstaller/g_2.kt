/*
 * Runs one of eight tasks, chosen by a, and takes its single input from b through unchecked casts.
 * Any selector above 6 takes the last branch. Selector 0 is what f_2 schedules after its start
 * delay: it starts an executor that runs i_2 with the context. The other branches call a
 * background alarm helper, run a scheduler's critical section, decrement a codec's pending flush
 * count, sync a text field's popup state, call FirebaseMessaging when i() holds, or log an
 * add-to-cart app event.
 */
package androidx.profileinstaller

import android.content.Context
import android.os.Bundle
import androidx.room.w_2
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.textfield.m_2
import com.google.firebase.messaging.FirebaseMessaging
import com.fenmero.global.stat.standard.FacebookStandardStatEvent
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import mediacodec.AsyncCodecCallback
import scheduling.ContextScheduler
import scheduling.CriticalSectionTask

/**
 * Runnable shared by several call sites; [a] selects the task, which works on [b].
 */
class g_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val context = b as Context
                // Core size 0, maximum 1 and an unbounded queue allow at most one worker thread,
                // which exits once idle because keep-alive is 0.
                ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                    .execute(androidx.appcompat.app.i_2(context, 1))
            }

            1 -> {
                val database = b as w_2
                // The callback reached here is null, so this task always fails.
                throw NullPointerException()
            }

            2 -> {
                androidx.work.impl.background.systemalarm.c_2.c(b as androidx.work.impl.background.systemalarm.c_2)
            }

            3 -> {
                val scheduler = b as ContextScheduler
                // The same scheduler goes to the guard and to the task, so the task works on it
                // inside the critical section.
                scheduler.guard.runCriticalSection(CriticalSectionTask(scheduler))
            }

            4 -> {
                val callback = b as AsyncCodecCallback
                // Reads and updates of shutDown and pendingFlushCount happen under callback.lock,
                // so they cannot interleave with other holders of that lock.
                synchronized(callback.lock) {
                    if (!callback.shutDown) {
                        // Each run consumes one pending flush, and only the run that brings the
                        // count to exactly 0 flushes. For example, with two pending, the first run
                        // leaves 1 and does nothing.
                        callback.pendingFlushCount--
                        if (callback.pendingFlushCount <= 0) {
                            if (callback.pendingFlushCount < 0) {
                                // If this is reached, an invalid attempt to decrement the counter has happened.
                                callback.setInternalException(IllegalStateException())
                            } else {
                                callback.flushInternal()
                            }
                        }
                    }
                }
            }

            5 -> {
                val delegate = b as m_2
                // The popup state is read once, so t() and field m get the same value.
                val popupShowing = delegate.h.isPopupShowing
                delegate.t(popupShowing)
                delegate.m = popupShowing
            }

            6 -> {
                val messaging = b as FirebaseMessaging
                if (messaging.i()) {
                    messaging.k()
                }
            }

            else -> {
                val id = b as String
                // The content type is fixed to product, and b becomes the content id of the logged
                // event.
                val bundle = Bundle()
                bundle.putString("fb_content_type", "product")
                bundle.putString("fb_content_id", id)
                (FacebookStandardStatEvent.logger.value as AppEventsLogger).a.d(bundle, "fb_mobile_add_to_cart")
            }
        }
    }
}
