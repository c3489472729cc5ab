/*
 * Runnable that picks its job by a and casts b to that job's type, so a and b must match. Case 1
 * calls q.g with the x_2 unless its j0 is set. Case 3 updates a SideSheetBehavior tracker. Case 4
 * sends a stat event to Mixpanel and Firebase. Case 0 hands b to q_2.c and then throws
 * NullPointerException.
 */
package androidx.room

import com.google.android.material.sidesheet.SideSheetBehavior
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.FirebaseReporter
import com.fenmero.global.statistics.MixpanelReporter
import com.fenmero.global.statistics.ReportType
import com.quadevik.mitevel.news.detail.RenderDetailFragment

import java.util.Objects

class e_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : Runnable {
    override fun run() {
        // Value 2 and any unlisted value fall through to RenderDetailFragment.onDeferredRun, which
        // needs b to be that fragment.
        when (a) {
            0 -> {
                androidx.activity.q_2.c(b)
                throw NullPointerException()
            }
            1 -> {
                val period = b as w5.x_2
                if (!period.j0) {
                    period.q.g(period)
                }
            }
            3 -> {
                val tracker = b as SideSheetBehavior.b_2
                tracker.b = false
                val behavior = tracker.`this$0`
                val dragHelper = behavior.i
                // If the drag helper exists and its h() returns true, the tracker reruns a with
                // its saved a; otherwise s is called only when behavior.h is 2.
                if (dragHelper != null && dragHelper.h()) {
                    tracker.a(tracker.a)
                } else if (behavior.h == 2) {
                    behavior.s(tracker.a)
                }
            }
            4 -> {
                val event = b as BaseStatEvent
                val bundle = event.toBundle()
                // Mixpanel is initialized from the shared reporter config on every run, before any
                // track call.
                MixpanelReporter.initialize(BaseStatEvent.reporterConfig.value)
                val reportTypes = event.reportTypes
                if (reportTypes.contains(ReportType.MIXPANEL)) {
                    MixpanelReporter.track(bundle, event.eventName())
                }
                ContextUtils.prepare()
                // Firebase is only reported to when a Firebase app exists
                val firebaseReady = x8.e_2.c().size > 0
                if (reportTypes.contains(ReportType.FIREBASE) && firebaseReady) {
                    FirebaseReporter.report(bundle, event.eventName())
                }
                event.eventName()
                Objects.toString(bundle)
            }
            else -> RenderDetailFragment.onDeferredRun(b as RenderDetailFragment)
        }
    }
}
