package com.quadevik.mitevel.video

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quadevik.mitevel.R
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouterHelper
import stubserver.StubServer

/** Jobs 11-13: the Video tab, a video's detail page, and the start of a download (the rewarded-ad offer). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class VideoTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
        @AfterClass @JvmStatic fun stopServer() = TestBackend.stop(server)

        /** First start: India - English, then the main screen. */
        fun mainScreen(): FragmentActivity {
            TestApp.createProviders()
            val activity = TestApp.launch().get() as FragmentActivity
            val region = activity.findViewById<View>(R.id.fragment_region_view)
            val main = activity.findViewById<View>(R.id.fragment_main_view)
            val ready = { region.visibility == View.GONE && main.isShown }
            assertTrue(TestApp.idleUntil { ready() || TestApp.findText(region, "India - English").isNotEmpty() })
            if (!ready()) TestApp.clickText(region, "India - English")
            TestApp.idle(500)
            return activity
        }

        /** Taps the tab titled [name] (the last one shown, so a page's own tabs win over the main tabs' pages). */
        fun tab(root: View, name: String) {
            var v: View = TestApp.findText(root, name).last()
            while (v.javaClass.simpleName != "TabView") v = v.parent as View
            v.performClick()
        }

        /** The activity the app started last, created as Android would. */
        fun started(from: Activity): Activity {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(from).nextStartedActivity
            return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        }
    }

    @Test
    fun videoTabShowsTheRegionsVideosByCategory() {
        val root = mainScreen().window.decorView
        tab(root, "Video")
        assertTrue(TestApp.idleUntil { TestApp.findText(root, "Goat joins the morning cricket game").isNotEmpty() })
        assertTrue(TestApp.findText(root, "Street vendor's fastest tea pour").isNotEmpty())
        tab(root, "Cricket")
        assertTrue(TestApp.idleUntil { TestApp.findText(root, "Top catches from the school league").isNotEmpty() })
    }

    @Test
    fun videoDetailOpensOnItsRouteAndItsDownloadAsksForTheRewardedAd() {
        val main = mainScreen()
        RouterHelper.build("/video/detail").withString("extra_vid", "v2017").navigation(main)
        val detail = started(main)
        val root = detail.window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(root, "Top catches from the school league").isNotEmpty() })
        TestApp.clickText(root, "Favorites")
        val fm = (detail as FragmentActivity).supportFragmentManager
        val dialog = { fm.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
        assertTrue(TestApp.idleUntil(3000) { dialog() != null })
        val ad = dialog()!!.dialog!!.window!!.decorView
        assertTrue(TestApp.findText(ad, "Watch an ad to download").isNotEmpty())
    }
}
