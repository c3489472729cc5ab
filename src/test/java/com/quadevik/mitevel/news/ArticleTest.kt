/*
 * Opens the article screen on the stub server through the /news/detail route with an
 * extra_news_id. It checks the body, related news, comments, images, source page, reading records,
 * and the like and favourite buttons. Activities the screen starts are usually read back as
 * intents through Routes.nextStarted and are only brought up where TestApp.start is called.
 * Helpers at the bottom flatten a view tree so texts and article images under native_content can
 * be searched. Most tests begin from TestApp.mainScreen; the favourites test signs in instead.
 */
package com.quadevik.mitevel.news

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.account.Account
import com.quadevik.mitevel.news.detail.NewsDetailActivity
import com.quadevik.mitevel.news.detail.RenderDetailFragment
import com.quadevik.mitevel.news.preview.PhotoViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** An article opens on its route with its text, images, related news and comments. */
@RunWith(RobolectricTestRunner::class)
class ArticleTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    /**
     * Read through a getter on each use, so it is the application of the current test's
     * Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Opens the detail route for one id and returns the activity's decor view, for tests that only
     * need its views.
     */
    private fun openArticle(newsId: String): View =
        Routes.open("/news/detail") { withString("extra_news_id", newsId) }.get().window.decorView

    /**
     * The intent of the next activity the screen asked to start; the !! fails the test at once
     * when none was started.
     */
    private fun nextStarted() = Routes.nextStarted()!!

    @Test
    fun anArticleShowsItsTextRelatedNewsAndCommentsAndOpensARelatedOne() {
        TestApp.mainScreen()
        val activity = Routes.open("/news/detail") { withString("extra_news_id", "n1049") }.get()
        val root = activity.window.decorView
        val body = root.findViewById<View>(R.id.native_content)
        // the related news, the comments, then the article from the feed host, one after another
        assertTrue(Routes.articleState(activity), TestApp.idleUntil {
            // The article text is matched by its opening words plus a later phrase, so a single
            // TextView must hold both.
            textsOf(body).any { it.startsWith("Riverside XI chase down a big total") && it.contains("Supporters filled the stands early") }
        })
        assertTrue(TestApp.findText(root, "Brilliant spell of bowling.").isNotEmpty())
        assertTrue(TestApp.findText(root, "Related news").isNotEmpty())
        // single() also requires that exactly one view shows 23, the value like_tv carries for
        // this article in the comment test.
        assertEquals("23", TestApp.findText(root, "23").single().text)
        // comment_tv reads 1 here; the comment test checks that it still does after a signed-out
        // send.
        assertEquals("1", root.findViewById<android.widget.TextView>(R.id.comment_tv).text)

        TestApp.clickText(root, "School league final moved to the weekend after rain")
        val next = nextStarted()
        assertEquals(NewsDetailActivity::class.java.name, next.component!!.className)
        // Tapping the related title starts another NewsDetailActivity, carrying n1053 as that
        // story's id.
        assertEquals("n1053", next.getStringExtra("extra_news_id"))
    }

    /** An article opened by a link comes with its id alone: "Read the original" opens its source page, and the way back. */
    @Test
    fun aLinkedArticleOpensItsSourcePageAndComesBack() {
        TestApp.mainScreen()
        // The deeplink travels as an extra on a launcher intent; the detail activity it leads to
        // is then found among the started intents and brought up.
        TestApp.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .putExtra("deeplink_uri", "lvns://mitevel/news/detail?extra_news_id=n1051"))
        // The cast gives access to supportFragmentManager, where exactly one RenderDetailFragment
        // holds the reader web view.
        val activity = TestApp.start(TestApp.started("NewsDetailActivity")).get() as FragmentActivity
        val root = activity.window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(root, "Read the original").isNotEmpty() })
        val web = activity.supportFragmentManager.fragments.filterIsInstance<RenderDetailFragment>().single().readerWebView
        // a tap before the article's own request ends is undone by it (the article's read mode comes back): tap again, as a reader would
        assertTrue(Routes.articleState(activity), TestApp.idleUntil {
            // The click is repeated on every poll because an earlier tap can be undone;
            // firstOrNull keeps polling while the link is gone.
            TestApp.findText(root, "Read the original").firstOrNull()?.performClick()
            // Success needs the web view shown and the base URL of its last loadDataWithBaseURL
            // ending in this id's origin path.
            web.isShown && shadowOf(web).lastLoadDataWithBaseURL?.baseUrl?.endsWith("v1/news/origin?news_id=n1051") == true
        })
        // Tapping con_detail leaves the source page; the read-mode link showing again confirms it.
        root.findViewById<View>(R.id.con_detail).performClick()
        assertTrue(TestApp.idleUntil { TestApp.findText(root, "Read the original").isNotEmpty() })
    }

    @Test
    fun anArticlesImagesOpenThePhotoViewerAtTheOneTapped() {
        TestApp.mainScreen()
        val root = openArticle("n1051")
        // Waiting for exactly two images keeps index 1 valid below.
        assertTrue(TestApp.idleUntil { images(root).size == 2 })
        images(root)[1].performClick()
        val viewer = nextStarted()
        assertEquals(PhotoViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals(2, viewer.getStringArrayListExtra("extra_urls")!!.size)
        // The viewer gets every URL plus the tapped one's position: two URLs, index 1 for the
        // second image. The -1 default makes a missing extra fail.
        assertEquals(1, viewer.getIntExtra("extra_index", -1))
        assertTrue(viewer.getStringArrayListExtra("extra_urls")!![1].contains("n1051-2"))
        // Only here is the viewer actually started, from the captured intent.
        val photos = TestApp.start(viewer).get().window.decorView
        assertTrue(TestApp.idleUntil { photos.isShown })
    }

    /** Leaving an article records the time it was read, which the reading reward counts. */
    @Test
    fun leavingAnArticleRecordsTheTimeReadButNotForAnArticleThatFailedToLoad() {
        TestApp.mainScreen()
        val page = Routes.open("/news/detail") { withString("extra_news_id", "n1050") }
        assertTrue(TestApp.idleUntil { TestApp.findText(page.get().window.decorView, "Read the original").isNotEmpty() })
        // Sleeping just over a second lets the recorded time reach at least 1 before pause ends
        // the reading.
        Thread.sleep(1100)
        page.pause()
        TestApp.idle(300)
        val read = TestApp.readRecords().single { it.newsId == "n1050" }
        assertTrue(read.time >= 1)
        // The order id is also the assertion message, so a failure prints it.
        assertTrue(read.orderId, read.orderId.endsWith("-n1050"))

        val missing = Routes.open("/news/detail") { withString("extra_news_id", "n999999") }
        val root = missing.get().window.decorView
        // n999999 does not load: the screen falls back to network_view with its retry text.
        assertTrue(TestApp.idleUntil { root.findViewById<View>(R.id.network_view).isShown })
        assertTrue(TestApp.findText(root, "The article could not be loaded. Tap to try again.").isNotEmpty())
        Thread.sleep(1100)
        missing.pause()
        TestApp.idle(300)
        // The same wait and pause as for n1050, yet no record is kept for this id.
        assertTrue(TestApp.readRecords().none { it.newsId == "n999999" })
    }

    @Test
    fun commentsAreCheckedForLengthAndASignedOutReaderCannotCommentLikeOrKeep() {
        TestApp.mainScreen()
        val root = openArticle("n1049")
        assertTrue(TestApp.idleUntil { TestApp.findText(root, "Read the original").isNotEmpty() })
        val edit = root.findViewById<EditText>(R.id.edit)
        val send = root.findViewById<View>(R.id.send_tv)

        // the comment part of the bar with comments shown: no editor, and nothing is sent empty
        send.performClick()
        // null here means the empty send started no activity.
        assertNull(Routes.nextStarted())
        // 501 characters are refused and kept
        edit.setText("x".repeat(501))
        send.performClick()
        // The refusal is compared with the app's own string resource rather than a literal.
        assertEquals(app.getString(R.string.news_comment_content_exceeds_limit), ShadowToast.getTextOfLatestToast())
        assertEquals(501, edit.text.length)
        assertNull(Routes.nextStarted())
        // 500 are accepted and the bar is reset, but a signed-out reader's comment is not posted
        edit.setText("y".repeat(500))
        send.performClick()
        TestApp.idle(500)
        assertEquals("", edit.text.toString())
        assertEquals("1", root.findViewById<android.widget.TextView>(R.id.comment_tv).text)
        // A cleared field, a comment count still at 1, and no view showing the text together show
        // that the send was taken but nothing was posted.
        assertTrue(TestApp.findText(root, "y".repeat(500)).isEmpty())

        // liking and keeping as a favourite need a signed-in reader too
        root.findViewById<View>(R.id.like_iv).performClick()
        root.findViewById<View>(R.id.collect_iv).performClick()
        TestApp.idle(500)
        // The like count stays 23 and collect_iv stays unselected, so neither tap changed
        // anything.
        assertEquals("23", root.findViewById<android.widget.TextView>(R.id.like_tv).text)
        assertFalse(root.findViewById<View>(R.id.collect_iv).isSelected)
    }

    /**
     * Only views with the article_image id count, so other images on the page are ignored.
     */
    private fun images(root: View): List<ImageView> =
        root.findViewById<View>(R.id.native_content).let { all(it) }.filterIsInstance<ImageView>().filter { it.id == R.id.article_image }

    /**
     * Depth-first list of a view and all its descendants, with the view itself first; a non-group
     * contributes only itself.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Texts of every TextView in the tree, including subclasses such as EditText.
     */
    private fun textsOf(v: View): List<String> = all(v).filterIsInstance<android.widget.TextView>().map { it.text.toString() }

    /** A signed-in reader likes and keeps an article; the favourites list opens it. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun aLikedAndKeptArticleShowsItsCountAndStaysInTheFavouritesUntilDropped() {
        // Runs at w360dp-h1600dp from its @Config, starting from a main screen with a reader
        // signed in.
        val main = Account.signedIn()
        val root = Routes.openArticle("n1053")
        val likes = root.findViewById<TextView>(R.id.like_tv)
        // The count is read as a number, so the test holds whatever the server starts from; one
        // like must add exactly one.
        val before = likes.text.toString().toInt()
        root.findViewById<View>(R.id.like_iv).performClick()
        assertTrue(TestApp.idleUntil { likes.text == (before + 1).toString() })
        assertTrue(root.findViewById<View>(R.id.like_iv).isSelected)
        root.findViewById<View>(R.id.collect_iv).performClick()
        assertTrue(TestApp.idleUntil { root.findViewById<View>(R.id.collect_iv).isSelected })

        // the server keeps the like; the app keeps the favourite
        val again = Routes.openArticle("n1053")
        // A second opening of the same article reads both states back from a fresh screen.
        assertTrue(TestApp.idleUntil { again.findViewById<TextView>(R.id.like_tv).text == (before + 1).toString() })
        assertTrue(TestApp.idleUntil { again.findViewById<View>(R.id.collect_iv).isSelected })

        // the Me tab's Favourites lists it and opens it
        Account.meTab(main).findViewById<View>(R.id.cr_favorites).performClick()
        TestApp.idle(200)
        val favourites = TestApp.nextActivity().window.decorView
        TestApp.assertShows({ favourites }, "School league final moved to the weekend after rain")
        TestApp.clickText(favourites, "School league final moved to the weekend after rain")
        val opened = Routes.awaitStarted()
        // The favourites row led to n1053, the article that was kept.
        assertEquals("n1053", opened.getStringExtra("extra_news_id"))

        // dropped from the favourites, it leaves the list
        again.findViewById<View>(R.id.collect_iv).performClick()
        assertTrue(TestApp.idleUntil { !again.findViewById<View>(R.id.collect_iv).isSelected })
        Account.meTab(main).findViewById<View>(R.id.cr_favorites).performClick()
        TestApp.idle(200)
        val empty = TestApp.nextActivity().window.decorView
        TestApp.assertShows({ empty }, "No favorites yet")
        // Besides the empty-list text, the story's title must be absent.
        assertFalse(TestApp.findText(empty, "School league final moved to the weekend after rain").isNotEmpty())
    }
}
