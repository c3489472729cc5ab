package com.quadevik.mitevel.account

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quadevik.mitevel.R
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.login.export.LoginService
import org.robolectric.RuntimeEnvironment
import router.RouterHelper

/** Drives the account screens the way a user does: the main screen's tabs, the Me tab's buttons. */
object Account {
    val loginService: LoginService get() = RouterHelper.getInstance().navigation(LoginService::class.java)!!

    fun loggedIn() = loginService.isLoggedIn(RuntimeEnvironment.getApplication())

    /** The main screen with nobody signed in: a session left by an earlier test is logged out on the Me tab. */
    fun signedOut(): FragmentActivity {
        val main = TestApp.mainScreen()
        if (loggedIn()) {
            TestApp.tab(main.window.decorView, "Me")
            main.findViewById<View>(R.id.tv_logout).performClick()
            TestApp.idle(300)
            TestApp.clickText(TestApp.dialog(), "Log out")
            TestApp.idle(300)
        }
        return main
    }

    /** The main screen with the reader signed in on the Me tab. */
    fun signedIn(): FragmentActivity = TestApp.mainScreen().also { signInFromMeTab(it) }

    /** The Me tab, shown again (as when the user comes back to it). */
    fun meTab(main: Activity): View {
        TestApp.tab(main.window.decorView, "Home")
        TestApp.tab(main.window.decorView, "Me")
        return main.window.decorView
    }

    /** Signs in with the Facebook button of the Me tab and comes back to the tab. */
    fun signInFromMeTab(main: Activity): View {
        TestApp.tab(main.window.decorView, "Me")
        if (!loggedIn()) main.findViewById<View>(R.id.ll_facebook).performClick()
        check(TestApp.idleUntil { loggedIn() }) { "not logged in" }
        return meTab(main)
    }
}
