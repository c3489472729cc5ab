package com.quadevik.mitevel.news

import android.view.View
import android.widget.TextView
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.account.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Jobs 5 and 8: a signed-in reader likes and keeps an article; the favourites list opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class FavouritesTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    @Test
    fun aLikedAndKeptArticleShowsItsCountAndStaysInTheFavouritesUntilDropped() {
        val main = Account.signedIn()
        val root = Routes.openArticle("n1053")
        val likes = root.findViewById<TextView>(R.id.like_tv)
        val before = likes.text.toString().toInt()
        root.findViewById<View>(R.id.like_iv).performClick()
        assertTrue(TestApp.idleUntil { likes.text == (before + 1).toString() })
        assertTrue(root.findViewById<View>(R.id.like_iv).isSelected)
        root.findViewById<View>(R.id.collect_iv).performClick()
        assertTrue(TestApp.idleUntil { root.findViewById<View>(R.id.collect_iv).isSelected })

        // the server keeps the like; the app keeps the favourite
        val again = Routes.openArticle("n1053")
        assertTrue(TestApp.idleUntil { again.findViewById<TextView>(R.id.like_tv).text == (before + 1).toString() })
        assertTrue(TestApp.idleUntil { again.findViewById<View>(R.id.collect_iv).isSelected })

        // the Me tab's Favourites lists it and opens it
        Account.meTab(main).findViewById<View>(R.id.cr_favorites).performClick()
        TestApp.idle(200)
        val favourites = TestApp.nextActivity().window.decorView
        assertTrue(TestApp.shows(favourites, "School league final moved to the weekend after rain"))
        TestApp.clickText(favourites, "School league final moved to the weekend after rain")
        val opened = Routes.awaitStarted()
        assertEquals("n1053", opened.getStringExtra("extra_news_id"))

        // dropped from the favourites, it leaves the list
        again.findViewById<View>(R.id.collect_iv).performClick()
        assertTrue(TestApp.idleUntil { !again.findViewById<View>(R.id.collect_iv).isSelected })
        Account.meTab(main).findViewById<View>(R.id.cr_favorites).performClick()
        TestApp.idle(200)
        val empty = TestApp.nextActivity().window.decorView
        assertTrue(TestApp.shows(empty, "No favorites yet"))
        assertFalse(TestApp.findText(empty, "School league final moved to the weekend after rain").isNotEmpty())
    }
}
