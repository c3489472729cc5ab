package com.quadevik.mitevel.task

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Issue 12: the Benefits tab and the task screens it opens. */
@RunWith(RobolectricTestRunner::class)
class BenefitsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }

        @AfterClass @JvmStatic fun stopServer() = TestBackend.stop(server)
    }

    private fun mainScreen(): FragmentActivity {
        TestApp.createProviders()
        val main = TestApp.launch().get() as FragmentActivity
        TestApp.idleUntil { TestApp.findText(main.window.decorView, "Nigeria - English").isNotEmpty() }
        TestApp.clickText(main.window.decorView, "Nigeria - English")
        TestApp.idle(500)
        return main
    }

    /** Taps the tab titled [title] (a tab handles the tap in performClick, without a listener). */
    private fun tapTab(root: View, title: String) {
        var view: View = TestApp.findText(root, title).first()
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    /** The activity the app started last, created as Android would. */
    private fun started(): Activity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    /** Job 19: the Benefits tab shows the server's sign-in offer, and its rows open the task screens. */
    @Test
    fun benefitsTabShowsTheSignInOfferAndOpensTheHowToPages() {
        val main = mainScreen()
        tapTab(main.window.decorView, "Benefits")
        val root = main.window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(root, "Sign in now").isNotEmpty() })
        assertTrue(TestApp.idleUntil { TestApp.findText(root, "Sign in today to get 310 coins").isNotEmpty() })

        // the how-to pages the rows open, by their routes
        router.navigateTo("/task/readNews")
        val readNews = started()
        assertTrue(TestApp.findText(readNews.window.decorView, "Step 1: open an article").isNotEmpty())
        router.navigateTo("/task/earnCoinTips")
        val tips = started()
        assertTrue(TestApp.findText(tips.window.decorView, "Step 4: invite friends to join").isNotEmpty())
    }
}
