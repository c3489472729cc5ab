package com.quadevik.mitevel.news

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.quadevik.mitevel.R
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.news.HomeFeedTest.Companion.home
import com.quadevik.mitevel.news.HomeFeedTest.Companion.nextActivity
import com.quadevik.mitevel.news.HomeFeedTest.Companion.shows
import com.quadevik.mitevel.news.HomeFeedTest.Companion.startInIndia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Job 10 (search) and, below, jobs 3 and 4 (the feed by category, Top Stories). Pending: the
 * router's start of /news/search, /news/top/stories and /news/detail from these screens was not
 * seen in the test's started activities yet, and the For you page did not always show.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    /** The search screen, opened from the Home search bar. */
    private fun openSearch(): View {
        val (activity, _) = startInIndia()
        assertTrue(TestApp.idleUntil { home(activity).findViewById<View>(R.id.search_cl)?.isShown == true })
        home(activity).findViewById<View>(R.id.search_cl).performClick()
        return nextActivity("SearchNewsActivity").window.decorView
    }

    @Test
    fun theSearchBarFindsArticlesAndVideos() {
        val search = openSearch()
        // hot words of the region, then a query typed in
        assertTrue(TestApp.idleUntil { shows(search, "cricket", "phone update") })
        search.findViewById<EditText>(R.id.edit).run { setText("market"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        TestApp.idle(300)
        val results = nextActivity("SearchListActivity").window.decorView
        assertTrue(TestApp.idleUntil { shows(results, "New wholesale market opens near the ring road", "Bus depot adds evening routes for market workers") })
        assertTrue(TestApp.findText(results, "Tea stall owners form a small savings group").isEmpty())

        TestApp.clickText(results, "Videos")
        results.findViewById<EditText>(R.id.edit).run { setText("the"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        assertTrue(TestApp.idleUntil { shows(results, "Goat joins the morning cricket game", "Last-ball finish in the gully final") })
    }

    @Test
    fun anEmptyQueryDoesNotSearchAndTheQueryIsKeptInTheHistory() {
        val search = openSearch()
        val edit = search.findViewById<EditText>(R.id.edit)
        TestApp.idle(300)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestApp.idle(300)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())

        edit.setText("spinner")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val intent = HomeFeedTest.started("SearchListActivity")
        assertEquals("spinner", intent.getStringExtra("extra_search"))
        assertTrue(TestApp.idleUntil { shows(search, "spinner") })
    }

    @Test
    fun homeListsTheChosenRegionsNewsByCategoryAndATapOpensTheArticle() {
        val (activity, main) = startInIndia()
        // For you mixes the region's categories; a category page lists its own articles
        assertTrue(TestApp.idleUntil { shows(main, "Textile cooperative doubles its export orders", "Village kiosks offer help with online forms") })
        clickTab(main, "Cricket")
        assertTrue(TestApp.idleUntil { shows(page(activity), "Under-16 squad named for the zonal tournament", "Spinner takes five wickets on a dry pitch") })

        TestApp.clickText(page(activity), "Spinner takes five wickets on a dry pitch")
        val opened = started("NewsDetailActivity")
        assertTrue(opened.getStringExtra("extra_news_id")!!.isNotEmpty())
    }

    @Test
    fun moreOnACategorysTopStoriesOpensTheTopStoriesList() {
        val (activity, main) = startInIndia()
        assertTrue(TestApp.idleUntil { shows(main, "Business") })
        clickTab(main, "Business")
        assertTrue(TestApp.idleUntil { shows(page(activity), "More") })
        TestApp.clickText(page(activity), "More")
        val intent = started("TopStoriesCategoryListActivity")
        assertEquals("Business", intent.getStringExtra("extra_category"))
        val top = Robolectric.buildActivity(com.quadevik.mitevel.news.rank.TopStoriesCategoryListActivity::class.java, intent).setup().get().window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(top, "Tea stall owners form a small savings group").isNotEmpty() || shows(top, "New wholesale market opens near the ring road") })
    }

}
