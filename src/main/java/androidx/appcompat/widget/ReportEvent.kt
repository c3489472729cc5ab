package androidx.appcompat.widget

import androidx.core.os.bundleOf
import com.fenmero.global.statistics.FirebaseReporter

/**
 * A finished third-party sign-in, reported as the analytics "login" event off the main thread
 * (the login screen posts it through the framework's background dispatcher): [method] names the
 * provider, [type] the account type the server gives that provider.
 */
class ReportEvent(val method: String, val type: Int) : Runnable {
    override fun run() {
        FirebaseReporter.logEvent(bundleOf("method" to method, "type" to type), "login")
    }
}
