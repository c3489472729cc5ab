package com.quadevik.mitevel.account

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.quadevik.mitevel.R
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.login.export.LoginService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import router.RouterHelper

/** Drives the account screens the way a user does: the main screen's tabs, the Me tab's buttons. */
object Account {
    val loginService: LoginService get() = RouterHelper.getInstance().navigation(LoginService::class.java)!!

    fun loggedIn() = loginService.isLoggedIn(RuntimeEnvironment.getApplication())

    /** The main screen; on the first start (the app's state outlives one test) the region list comes first. */
    fun mainScreen(): FragmentActivity {
        TestApp.createProviders()
        val main = TestApp.launch().get() as FragmentActivity
        val root = main.window.decorView
        val region = root.findViewById<View>(R.id.fragment_region_view)
        TestApp.idleUntil { TestApp.findText(root, "India - English").isNotEmpty() || (!region.isShown && TestApp.findText(root, "Me").isNotEmpty()) }
        if (region.isShown) TestApp.clickText(region, "India - English")
        TestApp.idle(500)
        return main
    }

    /** The main screen with nobody signed in: a session left by an earlier test is logged out on the Me tab. */
    fun signedOut(): FragmentActivity {
        val main = mainScreen()
        if (loggedIn()) {
            tab(main, "Me")
            main.findViewById<View>(R.id.tv_logout).performClick()
            TestApp.idle(300)
            TestApp.clickText(dialog(), "Log out")
            TestApp.idle(300)
        }
        return main
    }

    /** Taps the main screen's tab named [name]. */
    fun tab(main: Activity, name: String) {
        var view: View = TestApp.findText(main.window.decorView, name).first()
        while (view !is TabLayout.TabView) view = view.parent as View
        view.performClick()
        TestApp.idle(300)
    }

    /** The Me tab, shown again (as when the user comes back to it). */
    fun meTab(main: Activity): View {
        tab(main, "Home")
        tab(main, "Me")
        return main.window.decorView
    }

    /** Signs in with the Facebook button of the Me tab and comes back to the tab. */
    fun signInFromMeTab(main: Activity): View {
        tab(main, "Me")
        if (!loggedIn()) main.findViewById<View>(R.id.ll_facebook).performClick()
        check(TestApp.idleUntil { loggedIn() }) { "not logged in" }
        return meTab(main)
    }

    /** The activity the app started last, created as Android would. */
    fun nextActivity(): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent = app.nextStartedActivity ?: error("no activity started")
        // the main screen's permission request comes first
        while (intent.component == null) intent = app.nextStartedActivity ?: error("no activity started")
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The window of the dialog shown last. */
    fun dialog(): View = ShadowDialog.getLatestDialog()?.window?.decorView ?: error("no dialog")
}
