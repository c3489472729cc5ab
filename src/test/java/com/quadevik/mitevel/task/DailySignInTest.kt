package com.quadevik.mitevel.task

import android.view.View
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.account.Account
import com.quadevik.mitevel.task.R as TaskR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The daily sign-in, offered by the main screen and on the Benefits tab. */
@RunWith(RobolectricTestRunner::class)
class DailySignInTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { TestBackend.start() }
    }

    private fun dialogShows(text: String, millis: Long = 20000) = TestApp.idleUntil(millis) {
        ShadowDialog.getLatestDialog()?.isShowing == true && TestApp.findText(TestApp.dialog(), text).isNotEmpty()
    }

    /** Once signed in, the main screen offers the day's sign-in; taking it pays the day's coins, and the offer comes once a day. */
    @Test
    fun signingInOffersTheDaysSignInWhichPaysItsCoins() {
        Account.signInFromMeTab(TestApp.mainScreen("Nigeria - English"))
        // the main screen shown again (as after the sign-in page) offers it
        val main = TestApp.mainScreen()
        assertTrue(dialogShows("Sign in now"))
        TestApp.clickText(TestApp.dialog(), "Sign in now")
        assertTrue(dialogShows("+10"))
        ShadowDialog.getLatestDialog().dismiss()
        TestApp.tab(main.window.decorView, "Benefits")
        assertTrue(TestApp.idleUntil { TestApp.findText(main.window.decorView, "Signed in").isNotEmpty() })

        ShadowDialog.reset()
        TestApp.mainScreen()
        assertFalse(dialogShows("Sign in now", 2000))
    }

    /** Signed out, a sign-in from the Benefits tab is refused by the server: the tab says so and still offers it. */
    @Test
    fun aSignedOutSignInFails() {
        TestApp.mainScreen("Nigeria - English")
        val main = Account.signedOut()
        TestApp.tab(main.window.decorView, "Benefits")
        val root = main.window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(root, "Sign in today to get 310 coins").isNotEmpty() })
        root.findViewById<View>(TaskR.id.sign_now_cl).performClick()
        assertTrue(dialogShows("Sign in now"))
        TestApp.clickText(TestApp.dialog(), "Sign in now")
        assertTrue(TestApp.idleUntil { ShadowToast.getTextOfLatestToast() == "Sign-in failed, please try again" })
        assertEquals(1, TestApp.findText(root, "Sign in now").size)
    }
}
