package com.quadevik.mitevel.account

import android.view.View
import android.widget.TextView
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Log in, the Me tab, log out. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    /** The Me tab's Facebook button signs in; the server makes a user and the tab shows it. */
    @Test
    fun facebookSignInFromTheMeTabShowsTheNewUser() {
        val main = Account.signedOut()
        TestApp.tab(main.window.decorView, "Me")
        assertTrue(main.findViewById<View>(R.id.ll_facebook).isShown)
        assertFalse(Account.loggedIn())

        val me = Account.signInFromMeTab(main)
        assertTrue(TestApp.idleUntil { me.findViewById<TextView>(R.id.iv_uid).text.startsWith("ID:1") })
        assertTrue(me.findViewById<TextView>(R.id.iv_nickname).text.isNotBlank())
        assertFalse(me.findViewById<View>(R.id.ll_facebook).isShown)
        assertTrue(me.findViewById<View>(R.id.tv_logout).isShown)
    }

    /** The Me tab shows the wallet from the server and its menu opens the app's screens. */
    @Test
    fun meTabShowsTheWalletAndItsMenuOpensTheScreens() {
        val main = TestApp.mainScreen()
        val me = Account.signInFromMeTab(main)
        // the welcome bonus of a new account
        // the welcome bonus of a new account, at least
        assertTrue(TestApp.idleUntil { (me.findViewById<TextView>(R.id.tv_balance).text.toString().toIntOrNull() ?: 0) >= 100 })
        val opened = listOf(R.id.setting_iv, R.id.cl_balance, R.id.cr_favorites, R.id.cr_offline_read, R.id.cr_about, R.id.cr_feedback)
            .map { id ->
                me.findViewById<View>(id).performClick()
                TestApp.idle(200)
                TestApp.nextActivity().javaClass.simpleName
            }
        assertEquals(listOf("SettingsActivity", "WalletActivity", "FavoritesActivity", "OfflineActivity", "AboutActivity", "FeedbackActivity"), opened)
    }

    /** The login screen shows its icons and labelled buttons; its Facebook button signs in. */
    @Test
    fun theLoginScreenSignsInWithItsFacebookButton() {
        Account.signedOut()
        val login = Routes.open("/login/main").get().window.decorView
        assertTrue(login.findViewById<View>(R.id.iv_back).width > 0 && login.findViewById<View>(R.id.iv_feedback).width > 0)
        assertTrue(TestApp.findText(login, "Google").isNotEmpty())
        TestApp.clickText(login, "Facebook")
        assertTrue(TestApp.idleUntil { Account.loggedIn() })
    }

    /** Logging out asks first, then ends the session; the tab offers the sign-in buttons again. */
    @Test
    fun logoutAsksThenEndsTheSession() {
        val main = TestApp.mainScreen()
        val me = Account.signInFromMeTab(main)
        me.findViewById<View>(R.id.tv_logout).performClick()
        TestApp.idle(300)
        TestApp.clickText(TestApp.dialog(), "Cancel")
        assertTrue(Account.loggedIn())

        me.findViewById<View>(R.id.tv_logout).performClick()
        TestApp.idle(300)
        TestApp.clickText(TestApp.dialog(), "Log out")
        TestApp.idle(300)
        assertFalse(Account.loggedIn())
        // the open tab turns to its signed-out state at once
        assertTrue(me.findViewById<View>(R.id.ll_facebook).isShown)
        Account.meTab(main)
        assertTrue(main.findViewById<View>(R.id.ll_facebook).isShown)
        assertFalse(main.findViewById<View>(R.id.tv_logout).isShown)
    }

    /** Google sign-in needs Play services; without them the app says the login failed and stays logged out. */
    @Test
    fun googleSignInWithoutPlayServicesFails() {
        val main = Account.signedOut()
        TestApp.tab(main.window.decorView, "Me")
        main.findViewById<View>(R.id.ll_google).performClick()
        TestApp.idle(500)
        assertEquals("Login failed, please try again", ShadowToast.getTextOfLatestToast())
        assertFalse(Account.loggedIn())
        assertTrue(Account.meTab(main).findViewById<View>(R.id.ll_google).isShown)
    }
}
