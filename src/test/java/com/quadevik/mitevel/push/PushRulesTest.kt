package com.quadevik.mitevel.push

import android.content.Intent
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 32's rules: a push without a link opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class PushRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { TestBackend.start() }
    }

    private fun opens(title: String): Intent = shadowOf(TestApp.notification(title)!!.contentIntent).savedIntent

    @Test
    fun aPushWithoutALinkOpensTheMainScreen() {
        TestApp.mainScreen()
        TestApp.push("pushId" to "7101", "messageType" to "2", "pushTitle" to "Markets open higher")
        assertTrue(TestApp.idleUntil { TestApp.notification("Markets open higher") != null })
        assertEquals("lvns://mitevel/main/activity", opens("Markets open higher").dataString)
    }
}
