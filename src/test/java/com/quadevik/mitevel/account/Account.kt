package com.quadevik.mitevel.account

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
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

    /**
     * The login route's profile step: signed in on the Me tab (a new account, whose profile the
     * server does not have yet), then again on the login screen, which asks for the profile.
     */
    fun profileStep(main: Activity): Activity {
        signInFromMeTab(main)
        val login = Routes.open("/login/main").get()
        login.findViewById<View>(R.id.facebook_login_btn).performClick()
        check(TestApp.idleUntil { login.findViewById<View>(R.id.et_nickname)?.isShown == true }) { "no profile step" }
        return login
    }

    /** The payout page, opened from the wallet's withdraw button (the wallet from the Me tab), with its products shown. */
    fun payoutPage(): View {
        val me = signInFromMeTab(TestApp.mainScreen())
        me.findViewById<View>(R.id.cl_balance).performClick()
        TestApp.nextActivity().findViewById<View>(R.id.tv_withdraw_btn).performClick()
        TestApp.idle(200)
        val payout = TestApp.nextActivity().window.decorView
        check(TestApp.idleUntil { TestApp.findText(payout, "60 coins").isNotEmpty() }) { "no products" }
        return payout
    }

    /** Taps the withdraw button of the payout product that costs [coins]. */
    fun pickProduct(payout: View, coins: Int) {
        val row = TestApp.findText(payout, "$coins coins").single().parent as View
        row.findViewById<View>(R.id.select_tv).performClick()
        TestApp.idle(500)
    }
}
