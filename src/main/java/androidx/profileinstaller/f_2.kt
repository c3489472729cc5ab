/*
 * Runs one of six small tasks, chosen by the integer a, and reads its inputs from b and c through
 * unchecked casts, so inputs of the wrong type throw ClassCastException inside run. Any selector
 * other than 0–4 falls through to the last branch. The branches schedule a delayed g_2 on the main
 * looper, write a string into shared preferences under a crash guard, pass decoder stats or DRM
 * values to a dispatcher, or push a config update into a producer channel.
 */
package androidx.profileinstaller

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.room.w_2
import com.facebook.appevents.s_2
import com.google.firebase.remoteconfig.ConfigUpdate
import crashguard.CrashGuard
import decoder.DecoderStats
import java.util.Random
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Runnable shared by several call sites; [a] selects the task, which works on [b] and [c].
 */
class f_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                val context = c as Context

                // From API 28 an asynchronous main-looper Handler comes from Handler28Impl; older
                // releases use a plain Handler on the same looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.Handler28Impl.createAsync(
                        Looper.getMainLooper()
                    )
                } else {
                    Handler(Looper.getMainLooper())
                }
                // nextInt(1000) gives 0..999, so the delay falls between 5000 and 5999 ms.
                // Math.max keeps the bound at least 1, as nextInt requires a positive bound.
                val startDelayMs = Random().nextInt(Math.max(1000, 1)) + 5000
                // g_2 with selector 0 later hands the context to a single-thread executor.
                handler.postDelayed(
                    g_2(context, 0),
                    startDelayMs.toLong()
                )
            }

            1 -> {
                val database = b as w_2
                val query = c as String
                // The callback reached here is null, so this task always fails.
                throw NullPointerException()
            }

            2 -> {
                val key = b as String
                val value = c as String
                // The write is skipped while CrashGuard reports s_2 as crashing, and any Throwable
                // from the steps below goes to CrashGuard.handle rather than escaping run.
                if (!CrashGuard.isCrashing(s_2::class.java)) {
                    try {
                        if (!s_2.d.get()) {
                            s_2.a.b()
                        }
                        // A null s_2.c becomes an UninitializedPropertyAccessException, which the
                        // catch below routes to CrashGuard.
                        val sharedPreferences = s_2.c
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property sharedPreferences has not been initialized"
                            )
                        // apply() writes to disk asynchronously, so the value may not be persisted
                        // yet when run returns.
                        sharedPreferences.edit().putString(key, value).apply()
                    } catch (th: Throwable) {
                        CrashGuard.handle(s_2::class.java, th)
                    }
                }
            }

            3 -> {
                val dispatcher = b as com.google.android.exoplayer2.audio.b_2.a_2
                dispatcher.b.A(c as DecoderStats)
            }

            4 -> {
                val dispatcher = b as com.google.android.exoplayer2.drm.b_2.a_2
                (c as com.google.android.exoplayer2.drm.b_2).S(dispatcher.a, dispatcher.b)
            }

            else -> {
                // trySendBlocking blocks the running thread until the channel takes the update or
                // is closed, and its result is discarded.
                @Suppress("UNCHECKED_CAST")
                val producerScope = b as ProducerScope<ConfigUpdate>
                val configUpdate = c as ConfigUpdate
                producerScope.trySendBlocking(configUpdate)
            }
        }
    }
}
