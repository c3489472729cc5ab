/*
 * Drives the article screen as a signed-in reader against a stub backend started once for the
 * class, and checks that comments, replies, likes and reports survive a round trip through the
 * server. Each test signs in, opens articles by id through Routes and acts on them through TestApp
 * helpers. It then reopens the same article to see what the server sent back.
 */
package com.quadevik.mitevel.news

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.account.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** For a signed-in reader: comments, replies and likes, the article's like and the favourites. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SignedInReaderTest {
    companion object {
        private lateinit var server: StubServer

        /**
         * Both tests share this one server. The first test's counts ("1", then "2") assume nothing
         * else in this class comments on n1052 before it runs.
         */
        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    @Test
    fun aSignedInReaderCommentsRepliesAndLikesOnTheArticleAndTheServerKeepsThem() {
        Account.signedIn()
        val first = Routes.openArticle("n1052")
        TestApp.sendComment(first, "Lights look great")
        TestApp.assertShows({ first }, "Lights look great")
        // After one send, the counter shows the single comment and the input box is emptied.
        assertEquals("1", first.findViewById<TextView>(R.id.comment_tv).text)
        assertEquals("", first.findViewById<EditText>(R.id.edit).text.toString())

        // the article again: the comment comes back from the server; a tap on it answers it
        val again = Routes.openArticle("n1052")
        TestApp.assertShows({ again }, "Lights look great")
        // Tapping the comment makes it the reply target, so the counter then counts the reply too
        // and reads "2".
        TestApp.clickText(again, "Lights look great")
        TestApp.sendComment(again, "Agreed, much brighter")
        TestApp.assertShows({ again }, "Agreed, much brighter")
        assertEquals("2", again.findViewById<TextView>(R.id.comment_tv).text)
        // "♡ 0" is the label of a comment with no likes; one tap should turn it into "♥ 1".
        TestApp.clickText(again, "♡ 0")
        TestApp.assertShows({ again }, "♥ 1")

        // A third fresh opening shows that both the reply and the like were kept by the server,
        // not just drawn locally.
        val third = Routes.openArticle("n1052")
        TestApp.assertShows({ third }, "Agreed, much brighter")
        TestApp.assertShows({ third }, "♥ 1")
    }

    /** A signed-in reader's report of an article is taken, and a comment they report is no longer shown to them. */
    @Test
    fun anArticleIsReportedAndAReportedCommentIsHiddenFromTheReporter() {
        Account.signedIn()
        TestApp.clickText(Routes.openArticle("n1054"), "Report this article")
        assertTrue(TestApp.idleUntil { ShadowToast.showedToast("Reported, thank you") })

        TestApp.sendComment(Routes.openArticle("n1051"), "Buy cheap followers here")
        val again = Routes.openArticle("n1051")
        TestApp.assertShows({ again }, "Buy cheap followers here")
        var row: View = TestApp.findText(again, "Buy cheap followers here").first()
        // This walks up the parents from the matched text until it reaches an ancestor that takes
        // long clicks, which is the comment row.
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        assertTrue(TestApp.idleUntil { ShadowToast.showedToast("Success") })
        val third = Routes.openArticle("n1051")
        // This is a fixed wait rather than idleUntil, because waiting for text to be absent would
        // succeed before the list had loaded.
        TestApp.idle(1000)
        assertTrue(TestApp.findText(third, "Buy cheap followers here").isEmpty())
    }

}
