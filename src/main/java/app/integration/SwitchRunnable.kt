/*
 * Runs one of three jobs picked by `mode`, and `first` and `second` must have the types that
 * branch casts to. Mode 0 publishes an install activity for an application ID to the Graph API and
 * records the time of the first successful publish in shared preferences. Mode 1 calls `W` on
 * `second` with two fields of `first`. Any other mode hands decoder counters to a dispatcher's
 * listener through `onDisabled`.
 */
package app.integration

import android.content.Context
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.internal.u0_2
import crashguard.CrashGuard
import decoder.DecoderStats
import org.json.JSONException
import org.json.JSONObject
import video.VideoEventListener

class SwitchRunnable(val mode:Int, val first:Any?, val second:Any?) : Runnable {
    override fun run() {
        when(mode){
            0-> {
                val applicationContext = first as Context
                val applicationId = second as String
                // While `CrashGuard` flags `AttributionTracker`, nothing is published.
                if (!CrashGuard.isCrashing(AttributionTracker)) {
                    try {
                        try {
                            val identifiers = com.facebook.internal.b_2.a_2.a(applicationContext)
                            val preferences = applicationContext.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                            // The key is scoped per application ID, so each app keeps its own
                            // record.
                            val pingKey = "ping$applicationId"
                            // A stored value of 0 means no successful publish has been recorded
                            // yet.
                            val lastPing = preferences.getLong(pingKey, 0L)
                            val installObject: JSONObject = try {
                                AppEventsLoggerUtility.a(AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                    identifiers, AppEventsLogger.a_2.a(applicationContext), AttributionTracker.isEventUsageLimited(applicationContext), applicationContext)
                            } catch (e: JSONException) {
                                // JSON build errors are rethrown as `FacebookException` and land
                                // in the `catch` below, which logs them.
                                throw FacebookException("An error occurred while publishing install.", e)
                            }
                            // The path becomes "<applicationId>/activities".
                            val publishUrl = String.format("%s/activities", applicationId)
                            val request = GraphRequest.c_2.h(null, publishUrl, installObject, null)
                            // the first successful publish records when the install was reported
                            if (lastPing == 0L && request.c().c == null) {
                                val editor = preferences.edit()
                                editor.putLong(pingKey, System.currentTimeMillis())
                                editor.apply()
                            }
                        } catch (e: Exception) {
                            // Ordinary exceptions are only logged; non-`Exception` throwables
                            // reach the outer `catch` and are passed to `CrashGuard`.
                            u0_2.E("Facebook-publish", e)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(AttributionTracker, e)
                    }
                }
            }
            // Both casts throw `ClassCastException` if the caller paired mode 1 with other types.
            1->(second as com.google.android.exoplayer2.drm.b_2).W((first as com.google.android.exoplayer2.drm.b_2.a_2).a, first.b)
            else-> {
                (first as VideoEventListener.Dispatcher).let { dispatcher ->
                    val counters = second as DecoderStats
                    // acquires the counters' lock so their latest values are visible
                    synchronized(counters) {}
                    // The listener receives the same `counters` object, not a snapshot of it.
                    dispatcher.listener.onDisabled(counters)
                }
            }
        }
    }
}
