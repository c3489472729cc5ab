package com.quadevik.mitevel.push

import android.content.Intent
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.base.ui.CommonSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The push rules: a push without a link opens the main screen; repeats, unknown kinds and pushes the
 * settings switched off show nothing. A push names its resource (the app keeps one push per resource).
 */
@RunWith(RobolectricTestRunner::class)
class PushRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { TestBackend.start() }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun opens(title: String): Intent = shadowOf(TestApp.notification(title)!!.contentIntent).savedIntent

    @Test
    fun repeatedUnknownAndSwitchedOffPushesShowNothing() {
        TestApp.mainScreen()
        // without a link the notification opens the main screen
        TestApp.push("pushId" to "7101", "messageType" to "2", "resourceId" to "n1101", "pushTitle" to "Markets open higher")
        assertTrue(TestApp.idleUntil { TestApp.notification("Markets open higher") != null })
        assertEquals("lvns://mitevel/main/activity", opens("Markets open higher").dataString)
        // the same push id again is a repeat; a type the app does not know is dropped
        TestApp.push("pushId" to "7101", "messageType" to "2", "resourceId" to "n1102", "pushTitle" to "Markets again")
        TestApp.idle(1000)
        TestApp.push("pushId" to "7102", "messageType" to "42", "resourceId" to "n1103", "pushTitle" to "Unknown kind")
        TestApp.idle(1000)
        TestApp.push("pushId" to "7103", "messageType" to "3", "resourceId" to "v2017", "pushTitle" to "Rain tomorrow", "deeplink" to "lvns://mitevel/video/detail?extra_vid=v2017")
        assertTrue(TestApp.idleUntil { TestApp.notification("Rain tomorrow") != null })
        assertNull(TestApp.notification("Markets again"))
        assertNull(TestApp.notification("Unknown kind"))
        // with subscribed pushes switched off in the settings nothing is shown
        val settings = Routes.open("/setting/notification").get()
        settings.findViewById<CommonSwitch>(R.id.switch_subscribe).binding.switchButton.performClick()
        TestApp.push("pushId" to "7104", "messageType" to "1", "resourceId" to "n1104", "pushTitle" to "Switched off")
        TestApp.idle(1500)
        assertNull(TestApp.notification("Switched off"))
    }
}
