package com.quadevik.mitevel.task

import android.view.View
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.account.Account
import com.quadevik.mitevel.task.R as TaskR
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 12, job 23: the new-user reward. */
@RunWith(RobolectricTestRunner::class)
class NewUserRewardTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { TestBackend.start() }
    }

    /** Job 23: the new-user banner opens the reward page with the server's bonus; signed out, its login step asks for a sign-in. */
    @Test
    fun newUserBannerOpensTheRewardPage() {
        TestApp.mainScreen("Nigeria - English")
        val main = Account.signedOut()
        TestApp.tab(main.window.decorView, "Benefits")
        main.findViewById<View>(TaskR.id.new_user_reward_banner).performClick()
        val page = TestApp.nextActivity()
        assertTrue(TestApp.idleUntil { TestApp.findText(page.window.decorView, "Log in to get 50 coins").isNotEmpty() })
        page.findViewById<View>(TaskR.id.login_in_tv).performClick()
        assertTrue(Routes.nextStarted()!!.component!!.className.endsWith("LoginActivity"))
    }
}
