package com.quadevik.mitevel.news

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quadevik.mitevel.R
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestApp.findText
import com.quadevik.mitevel.TestApp.home
import com.quadevik.mitevel.TestApp.idleUntil
import com.quadevik.mitevel.TestApp.shows
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.category.NewsCategoryListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The Home tab's feed by category, Top Stories, and changing the region and language later. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }

        /** The main screen in "India - English": chosen on the first start, or later through the flag. */
        fun startInIndia(): FragmentActivity {
            val main = TestApp.mainScreen("India - English")
            val now = AppLocalConfigManager.currentCountryLang
            if (now.country.lowercase() != "in" || now.lang != "en") chooseRegion(main, "India - English")
            return main
        }

        /** Taps the Home top bar's flag and chooses [name] in the dialog it opens. */
        fun chooseRegion(main: FragmentActivity, name: String) {
            assertTrue(idleUntil { home(main).findViewById<View>(R.id.cl_local)?.isShown == true })
            home(main).findViewById<View>(R.id.cl_local).performClick()
            assertTrue(idleUntil { TestApp.shownDialog()?.let { findText(it, name).isNotEmpty() } == true })
            TestApp.clickText(TestApp.dialog(), name)
        }

        /** The Home category page on screen. */
        fun page(main: FragmentActivity): View = shownPage(main)!!.requireView()

        private fun shownPage(main: FragmentActivity) = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.firstOrNull { it is NewsCategoryListFragment && it.isResumed } as NewsCategoryListFragment?

        /** Taps the Home category tab [name] until its page shows (the categories' reload returns the pager to its first page). */
        fun clickTab(main: FragmentActivity, name: String) {
            assertTrue(name, idleUntil {
                val title = findText(home(main), name).firstOrNull { it.id == R.id.tab_title }
                if (title != null && shownPage(main)?.category != name) {
                    var view: View = title
                    while (view !is com.google.android.material.tabs.TabLayout.TabView) view = view.parent as View
                    view.performClick()
                    TestApp.idle(300)
                }
                shownPage(main)?.category == name
            })
        }
    }

    @Test
    fun homeListsTheRegionsNewsByCategoryAndATapOpensTheArticle() {
        val main = startInIndia()
        // For you opens on the region's newest story, whatever its category; a category page lists its own
        TestApp.assertShows({ page(main) }, "Budget phone update adds a data saver mode")
        clickTab(main, "Cricket")
        TestApp.assertShows({ page(main) }, "School league final moved to the weekend after rain")
        assertTrue(findText(page(main), "Budget phone update adds a data saver mode").isEmpty())

        TestApp.clickText(page(main), "School league final moved to the weekend after rain")
        assertEquals("n1053", TestApp.started("NewsDetailActivity").getStringExtra("extra_news_id"))
    }

    @Test
    fun scrollingToTheEndOfForYouLoadsItsNextPage() {
        val main = startInIndia()
        TestApp.assertShows({ page(main) }, "Budget phone update adds a data saver mode")
        // the server's first page holds 20 of the region's 24 stories; the oldest is on the second
        assertTrue(idleUntil {
            page(main).findViewById<RecyclerView>(R.id.recycler_view).scrollBy(0, 5000)
            shows(page(main), "Folk music evening fills the town hall")
        })
    }

    @Test
    fun moreOnACategorysTopStoriesListsThatCategorysTopStories() {
        val main = startInIndia()
        clickTab(main, "Business")
        TestApp.assertShows({ page(main) }, "Spice traders expect a strong festival season", "More")
        TestApp.clickText(page(main), "More")
        val intent = TestApp.started("TopStoriesCategoryListActivity")
        assertEquals("Business", intent.getStringExtra("extra_category"))
        val top = TestApp.start(intent).get().window.decorView
        // the category's newest story with pictures, not the region's newest (a Technology story)
        TestApp.assertShows({ top }, "Spice traders expect a strong festival season", "Business")
        assertTrue(findText(top, "Budget phone update adds a data saver mode").isEmpty())
    }

    @Test
    fun theFlagChangesRegionAndTheHomeAndVideoListsReload() {
        val main = startInIndia()
        assertTrue(idleUntil { shows(home(main), "Cricket") })
        chooseRegion(main, "Nigeria - English")

        assertTrue(idleUntil { shows(home(main), "Football", "Music") })
        assertEquals("ng", AppLocalConfigManager.currentCountryLang.country.lowercase())
        assertTrue(findText(home(main), "Cricket").isEmpty())
        clickTab(main, "Football")
        assertTrue(idleUntil { shows(page(main), "Coastline Stars climb to second after away win") })
        TestApp.tab(main.window.decorView, "Video")
        assertTrue(idleUntil { shows(main.window.decorView, "Market day prank goes wrong") })
    }
}
