/*
 * Drives search from the Home search bar against a stub backend that is started once for the
 * class. openSearch opens the main screen in India - English, waits for the search bar, taps it,
 * and launches the SearchNewsActivity intent that the tap started. Queries go through the
 * EditText.search extension, which sets the text and sends the keyboard's search action. Results
 * open as SearchListActivity, with tabs for articles and videos. scrolledDown moves the screen's
 * list to its last row so that hot words and history rows are laid out before their text is looked
 * up.
 */
package com.quadevik.mitevel.news

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quadevik.mitevel.R
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestApp.findText
import com.quadevik.mitevel.TestApp.idleUntil
import com.quadevik.mitevel.TestApp.shows
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Search for news and videos from the Home search bar. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    /** The search screen, opened from the Home search bar. */
    private fun openSearch(): View {
        val main = TestApp.mainScreen("India - English")
        assertTrue(idleUntil { TestApp.home(main).findViewById<View>(R.id.search_cl)?.isShown == true })
        TestApp.home(main).findViewById<View>(R.id.search_cl).performClick()
        // Under Robolectric a started activity is only recorded, so the intent is fetched and
        // launched here to read its views.
        return TestApp.start(TestApp.started("SearchNewsActivity")).get().window.decorView
    }

    /** The search screen scrolled down to its last rows (hot words, history). */
    private fun scrolledDown(search: View): View = search.findViewById<RecyclerView>(R.id.recycler_view).apply {
        // Hot words and history sit in the last rows; the short idle lets the list bind them
        // before callers search their text.
        scrollToPosition(adapter!!.itemCount - 1)
        TestApp.idle(100)
    }

    private fun EditText.search(text: String) {
        setText(text)
        // Calling onEditorAction with IME_ACTION_SEARCH runs the field's search handling without a
        // keyboard.
        onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun theSearchBarFindsArticlesAndVideos() {
        val search = openSearch()
        // the region's hot words, then a query typed in
        TestApp.assertShows({ search }, "Trending", "New wholesale market opens near the ring road")
        TestApp.assertShows({ scrolledDown(search) }, "cricket", "phone update")
        search.findViewById<EditText>(R.id.edit).search("market")
        val results = TestApp.start(TestApp.started("SearchListActivity")).get().window.decorView
        // the region's newest matching article first, none that does not match
        TestApp.assertShows({ results }, "Bus depot adds evening routes for market workers")
        assertTrue(findText(results, "Tea stall owners form a small savings group").isEmpty())

        TestApp.tab(results, "Videos")
        // The results screen has its own field; on the Videos tab "the" finds the goat video but
        // not "Net practice at sunrise".
        results.findViewById<EditText>(R.id.edit).search("the")
        TestApp.assertShows({ results }, "Goat joins the morning cricket game")
        assertTrue(findText(results, "Net practice at sunrise").isEmpty())
        TestApp.clickText(results, "Goat joins the morning cricket game")
        assertEquals("v2014", TestApp.started("VideoDetailActivity").getStringExtra("extra_vid"))

        TestApp.tab(results, "Articles")
        TestApp.clickText(results, "Bus depot adds evening routes for market workers")
        assertEquals("n1059", TestApp.started("NewsDetailActivity").getStringExtra("extra_news_id"))
    }

    @Test
    fun anEmptyQueryDoesNotSearchAndAQueryIsKeptInTheHistoryUntilDeleted() {
        val search = openSearch()
        val edit = search.findViewById<EditText>(R.id.edit)
        edit.search("")
        // An empty query must start nothing: 500 ms with no SearchListActivity counts as no
        // search.
        assertNull(TestApp.startedWithin("SearchListActivity", 500))

        edit.search("spinner")
        assertEquals("spinner", TestApp.started("SearchListActivity").getStringExtra("extra_search"))
        // Filtering by history_tv keeps only history rows, since the query text may also match
        // other views.
        val history = { findText(scrolledDown(search), "spinner").filter { it.id == R.id.history_tv } }
        assertTrue(idleUntil { history().isNotEmpty() })

        (history().first().parent as View).findViewById<View>(R.id.delete_rl).performClick()
        // The delete control is in the same row as the text view; waiting here lets the list
        // redraw without the entry.
        assertTrue(idleUntil { history().isEmpty() })
    }
}
