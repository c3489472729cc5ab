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
import stubserver.StubServer

/** The init worker's network check, run by WorkManager from the start and uploaded to the server. */
@RunWith(RobolectricTestRunner::class)
class NetworkCheckTest {
    private fun startApp(server: StubServer): String {
        TestApp.runWork()
        val activity = TestApp.launch().get()
        val region = activity.findViewById<View>(R.id.fragment_region_view)
        // the region is asked for on the first start only
        if (TestApp.idleUntil(3000) { TestApp.findText(region, "India - English").isNotEmpty() }) TestApp.clickText(region, "India - English")
        assertTrue("a network-check report is uploaded", TestApp.idleUntil(15000) { server.diagnosticReports().isNotEmpty() })
        return server.diagnosticReports().single()
    }

    /** One start (the app keeps its remote config and clients): the configured checks, one of them to a port that refuses, and a trace route. */
    @Test
    fun theStartChecksTheConfiguredUrlsAndUploadsTheReport() {
        val server = TestBackend.start(mapOf("api" to "v1/app/ipinfo", "down" to "http://127.0.0.1:1/v1/app/ipinfo", "config" to "v1/app/localconfig"),
            mapOf("loopback" to "127.0.0.1"))
        val report = startApp(server)
        for (name in listOf("api", "config")) {
            assertTrue(report, report.contains("$name:begin url check\n$name:check url:${server.baseUrl()}"))
            assertTrue(report, report.contains("$name:response headers:"))
            assertTrue(report, report.contains("$name:phase latency\nphase:proxy cost:"))
            assertTrue(report, Regex("$name:total latency:\\d+ms").containsMatchIn(report))
            assertTrue(report, report.contains("$name:end url check"))
        }
        assertTrue(report, report.contains("\"country\""))
        // a check that cannot connect leaves only its url, and the checks after it still run
        assertTrue(report, report.contains("down:begin url check\ndown:check url:http://127.0.0.1:1/v1/app/ipinfo\ndown:end url check"))
        assertFalse(report, report.contains("down:total latency"))
        // the traced host answers at the first hop, which ends its route
        assertTrue(report, Regex("loopback:begin trace route\nloopback:target host:127.0.0.1\nloopback:1 127.0.0.1 \\d+ms\n").containsMatchIn(report))
        assertFalse(report, report.contains("loopback:2 "))
    }
}
