package com.quadevik.mitevel.news

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.quadevik.mitevel.R
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.news.HomeFeedTest.Companion.nextActivity
import com.quadevik.mitevel.news.HomeFeedTest.Companion.shows
import com.quadevik.mitevel.news.HomeFeedTest.Companion.startInIndia
import org.junit.AfterClass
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

/** Job 10: search news and videos from the Home search bar. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }

        @AfterClass @JvmStatic fun stopServer() = TestBackend.stop(server)
    }

    @Test
    fun theSearchBarFindsArticlesAndVideos() {
        val (_, main) = startInIndia()
        assertTrue(TestApp.idleUntil { shows(main, "Search") })
        TestApp.clickText(main, "Search")
        val search = nextActivity().window.decorView
        // hot words of the region, then a query typed in
        assertTrue(TestApp.idleUntil { shows(search, "cricket", "phone update") })
        search.findViewById<EditText>(R.id.edit).run { setText("market"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        TestApp.idle(300)
        val results = nextActivity().window.decorView
        assertTrue(TestApp.idleUntil { shows(results, "New wholesale market opens near the ring road", "Bus depot adds evening routes for market workers") })
        assertTrue(TestApp.findText(results, "Tea stall owners form a small savings group").isEmpty())

        TestApp.clickText(results, "Videos")
        results.findViewById<EditText>(R.id.edit).run { setText("the"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        assertTrue(TestApp.idleUntil { shows(results, "Goat joins the morning cricket game", "Last-ball finish in the gully final") })
    }

    @Test
    fun anEmptyQueryDoesNotSearchAndTheQueryIsKeptInTheHistory() {
        val (_, main) = startInIndia()
        assertTrue(TestApp.idleUntil { shows(main, "Search") })
        TestApp.clickText(main, "Search")
        val search = nextActivity().window.decorView
        val edit = search.findViewById<EditText>(R.id.edit)
        TestApp.idle(300)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestApp.idle(300)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())

        edit.setText("spinner")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("spinner", intent.getStringExtra("extra_search"))
        assertTrue(TestApp.idleUntil { shows(search, "spinner") })
    }
}
