package com.quadevik.mitevel.news

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quadevik.mitevel.R
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.category.NewsCategoryListFragment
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


        /** The app started in "India - English": chosen on the first start, or later through the flag. */
        fun startInIndia(): Pair<FragmentActivity, View> {
            TestApp.createProviders()
            val activity = TestApp.launch().get() as FragmentActivity
            val region = activity.findViewById<View>(R.id.fragment_region_view)
            val main = activity.findViewById<View>(R.id.fragment_main_view)
            if (TestApp.idleUntil(3000) { TestApp.findText(region, "India - English").isNotEmpty() }) {
                TestApp.clickText(region, "India - English")
            } else if (AppLocalConfigManager.currentCountryLang.country.lowercase() != "in") {
                chooseRegion(activity, main, "India - English")
            }
            return activity to main
        }

        /** Taps the Home top bar's flag and chooses [name] in the dialog it opens. */
        fun chooseRegion(activity: FragmentActivity, main: View, name: String) {
            assertTrue(TestApp.idleUntil { home(activity).findViewById<View>(R.id.cl_local)?.isShown == true })
            home(activity).findViewById<View>(R.id.cl_local).performClick()
            val dialog = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { f -> f.view?.let { TestApp.findText(it, name).isNotEmpty() } == true } }
            assertTrue(TestApp.idleUntil { dialog() != null })
            TestApp.clickText(dialog()!!.requireView(), name)
        }

        /** The Home tab's view. */
        fun home(activity: FragmentActivity): View = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is com.quadevik.mitevel.news.main.NewsListFragment }.requireView()

        /** The Home category page on screen. */
        fun page(activity: FragmentActivity): View = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.first { it is NewsCategoryListFragment && it.isResumed }.requireView()

        /** Taps the Home category tab [name]. */
        fun clickTab(main: View, name: String) {
            var view: View = TestApp.findText(main, name).first { it.id == R.id.tab_title }
            while (view !is com.google.android.material.tabs.TabLayout.TabView) view = view.parent as View
            view.performClick()
        }

        /** The activity [name] once the app has started it (the router starts it from the main looper). */
        fun started(name: String): Intent {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var found: Intent? = null
            assertTrue(name, TestApp.idleUntil {
                generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className?.endsWith(name) == true }?.let { found = it }
                found != null
            })
            return found!!
        }

        /** The activity [name] started by the app, created as Android would create it. */
        fun nextActivity(name: String): Activity {
            val intent = started(name)
            return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        }

        fun shows(root: View, vararg texts: String) = texts.all { TestApp.findText(root, it).isNotEmpty() }
    }

    @Test
    fun theFlagChangesRegionAndTheHomeCategoriesReload() {
        val (activity, main) = startInIndia()
        assertTrue(TestApp.idleUntil { shows(main, "Cricket") })
        chooseRegion(activity, main, "Nigeria - English")

        assertTrue(TestApp.idleUntil { shows(main, "Football", "Music") })
        assertEquals("ng", AppLocalConfigManager.currentCountryLang.country.lowercase())
        assertTrue(TestApp.findText(main, "Cricket").isEmpty())
        clickTab(main, "Football")
        assertTrue(TestApp.idleUntil { shows(page(activity), "Coastline Stars climb to second after away win") })
    }
}
