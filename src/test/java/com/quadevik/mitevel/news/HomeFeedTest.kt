package com.quadevik.mitevel.news

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quadevik.mitevel.R
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.base.local.AppLocalConfigManager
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

/** Jobs 3, 4 and 2: the Home tab's feed by category, Top Stories, and changing the region later. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }

        @AfterClass @JvmStatic fun stopServer() = TestBackend.stop(server)

        /** The first start, with "India - English" chosen; returns the main screen's view. */
        fun startInIndia(): Pair<FragmentActivity, View> {
            TestApp.createProviders()
            val activity = TestApp.launch().get() as FragmentActivity
            val region = activity.findViewById<View>(R.id.fragment_region_view)
            assertTrue(TestApp.idleUntil { TestApp.findText(region, "India - English").isNotEmpty() })
            TestApp.clickText(region, "India - English")
            return activity to activity.findViewById(R.id.fragment_main_view)
        }

        /** The activity the app started last, created as Android would create it. */
        fun nextActivity(): Activity {
            val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        }

        fun shows(root: View, vararg texts: String) = texts.all { TestApp.findText(root, it).isNotEmpty() }
    }

    @Test
    fun homeListsTheChosenRegionsNewsByCategoryAndATapOpensTheArticle() {
        val (_, main) = startInIndia()
        // For you mixes the region's categories; a category page lists its own articles
        assertTrue(TestApp.idleUntil { shows(main, "Textile cooperative doubles its export orders", "Village kiosks offer help with online forms") })
        TestApp.clickText(main, "Cricket")
        assertTrue(TestApp.idleUntil { shows(main, "Under-16 squad named for the zonal tournament", "Spinner takes five wickets on a dry pitch") })

        TestApp.clickText(main, "Spinner takes five wickets on a dry pitch")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.quadevik.mitevel.news.detail.NewsDetailActivity", opened.component!!.className)
        assertTrue(opened.getStringExtra("extra_news_id")!!.isNotEmpty())
    }

    @Test
    fun moreOnACategorysTopStoriesOpensTheTopStoriesList() {
        val (_, main) = startInIndia()
        TestApp.clickText(main, "Business")
        assertTrue(TestApp.idleUntil { shows(main, "More") })
        TestApp.clickText(main, "More")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        assertEquals("Business", intent.getStringExtra("extra_category"))
        val top = nextActivity().window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(top, "Tea stall owners form a small savings group").isNotEmpty() || shows(top, "New wholesale market opens near the ring road") })
    }

    @Test
    fun theFlagChangesRegionAndTheHomeCategoriesReload() {
        val (activity, main) = startInIndia()
        assertTrue(TestApp.idleUntil { shows(main, "Cricket") })
        main.findViewById<View>(R.id.cl_local).performClick()
        val dialogs = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments } }
        assertTrue(TestApp.idleUntil { dialogs().any { it.view?.let { v -> shows(v, "Nigeria - English") } == true } })
        TestApp.clickText(dialogs().first { it.view != null && shows(it.view!!, "Nigeria - English") }.requireView(), "Nigeria - English")

        assertTrue(TestApp.idleUntil { shows(main, "Football", "Music") })
        assertEquals("ng", AppLocalConfigManager.currentCountryLang.country.lowercase())
        assertTrue(TestApp.findText(main, "Cricket").isEmpty())
        TestApp.clickText(main, "Football")
        assertTrue(TestApp.idleUntil { shows(main, "Coastline Stars climb to second after away win") })
    }
}
