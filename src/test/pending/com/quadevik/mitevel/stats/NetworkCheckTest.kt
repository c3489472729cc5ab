package com.quadevik.mitevel.stats

import android.view.View
import com.quadevik.mitevel.R
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

/**
 * Job 40: statistics of the app's calls, and the init worker's network check uploaded to the server.
 * Pending: MainActivity enqueues InitWorker, but under Robolectric WorkManager's GreedyScheduler logs
 * "Ignoring schedule request in a secondary process" and never runs it (ShadowApplication.setProcessName
 * before the providers start did not change that).
 */
@RunWith(RobolectricTestRunner::class)
class NetworkCheckTest {
    private fun startApp(server: StubServer): String {
        TestApp.createProviders()
        val activity = TestApp.launch().get()
        val region = activity.findViewById<View>(R.id.fragment_region_view)
        ShadowLog.stream = System.out
        // the region is asked for on the first start only
        if (TestApp.idleUntil(3000) { TestApp.findText(region, "India - English").isNotEmpty() }) TestApp.clickText(region, "India - English")
        assertTrue("a network-check report is uploaded", TestApp.idleUntil(15000) { server.diagnosticReports().isNotEmpty() })
        return server.diagnosticReports().single()
    }

    @Test
    fun theStartChecksTheConfiguredUrlsUploadsTheReportAndReportsTheAppsCalls() {
        val server = TestBackend.start()
        val report = startApp(server)
        for (name in listOf("api", "config")) {
            assertTrue(report, report.contains("$name:begin url check\n$name:check url:${server.baseUrl()}"))
            assertTrue(report, report.contains("$name:response headers:"))
            assertTrue(report, report.contains("$name:phase latency\nphase:dns cost:"))
            assertTrue(report, Regex("$name:total latency:\\d+ms").containsMatchIn(report))
            assertTrue(report, report.contains("$name:end url check"))
        }
        assertTrue(report, report.contains("\"country\""))
        // the interceptor reports the app's own calls
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event http") && "action=connect_success" in it.msg })
    }

    @Test
    fun aCheckThatCannotConnectLeavesOnlyItsUrlInTheReportAndTheOthersStillGo() {
        val server = TestBackend.start(mapOf("down" to "http://127.0.0.1:1/v1/app/ipinfo", "api" to "v1/app/ipinfo"))
        val report = startApp(server)
        assertTrue(report, report.contains("down:begin url check\ndown:check url:http://127.0.0.1:1/v1/app/ipinfo\ndown:end url check"))
        assertFalse(report, report.contains("down:total latency"))
        assertTrue(report, Regex("api:total latency:\\d+ms").containsMatchIn(report))
    }
}
