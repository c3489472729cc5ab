package com.quadevik.mitevel.news

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.account.Account
import com.quadevik.mitevel.news.detail.comment.CommentReplyActivity
import com.quadevik.mitevel.news.export.data.News
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** An article's full comment list, on the route the article's comment bar opens. */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }

        private const val TITLE = "Riverside XI chase down a big total with two balls to spare"
    }

    @Test
    fun theFullCommentListShowsTheArticleAndItsComments() {
        Account.signedOut()
        val first = Routes.open("/news/detail") { withString("extra_news_id", "n1050") }.get().window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(first, TITLE).isNotEmpty() })
        TestApp.clickText(first, TITLE)
        // the article the related list opened, as the app hands it on to the comment list
        val news = Routes.nextStarted()!!.getParcelableExtra<News>("extra_news")!!
        assertEquals("n1049", news.newsId)
        // the article as one the reader liked: its header shows the liked icon (red)
        val screen = Routes.open("/comment/list") { withParcelable("extra_news", news.copy(likeStatus = 1)) }.get()
        val list = screen.window.decorView
        val like = list.findViewById<View>(R.id.top_news_cl).findViewById<ImageView>(R.id.news_like_iv)
        assertEquals(0xFFE53935.toInt(), (like.drawable as GradientDrawable).color!!.defaultColor)
        // the related news first, the comment count, then the comments: scrolled to the last
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(TestApp.idleUntil {
            rows.adapter!!.itemCount.let { if (it > 0) rows.scrollToPosition(it - 1) }
            TestApp.findText(list, "Brilliant spell of bowling.").isNotEmpty()
        })
        rows.scrollToPosition(0)
        assertTrue(TestApp.idleUntil { TestApp.findText(list, TITLE).isNotEmpty() })

        // a signed-out reader's comment is not posted: the text stays in the field
        // (rows may still arrive meanwhile: the related news, another test's comments)
        val edit = list.findViewById<EditText>(R.id.edit)
        edit.setText("Great chase")
        list.findViewById<View>(R.id.send_tv).performClick()
        TestApp.idle(1000)
        assertEquals("Great chase", edit.text.toString())
        assertTrue(TestApp.findText(rows, "Great chase").isEmpty())
    }

    /**
     * For a signed-in reader on the full comment list: comments and replies are posted, and a
     * comment with replies opens all of them on /comment/reply.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun theCommentListPostsRepliesAndOpensAllTheRepliesOfAComment() {
        Account.signedIn()
        val article = Routes.openArticle("n1050")
        TestApp.clickText(article, "Riverside XI chase down a big total with two balls to spare")
        val news = Routes.nextStarted()!!.getParcelableExtra<News>("extra_news")!!
        val list = Routes.open("/comment/list") { withParcelable("extra_news", news) }.get().window.decorView
        TestApp.assertShows({ list }, "Brilliant spell of bowling.")

        TestApp.sendComment(list, "Chased well")
        TestApp.assertShows({ list }, "Chased well")
        assertEquals("", list.findViewById<EditText>(R.id.edit).text.toString())
        // two answers to the new comment; with two, the row offers all its replies
        row(list, "Chased well").findViewById<View>(R.id.comment_reply_tv).performClick()
        TestApp.sendComment(list, "First answer")
        TestApp.assertShows({ list }, "First answer")
        row(list, "Chased well").findViewById<View>(R.id.comment_reply_tv).performClick()
        TestApp.sendComment(list, "Second answer")
        TestApp.assertShows({ list }, "Second answer")
        val more = row(list, "Chased well").findViewById<TextView>(R.id.see_more_reply)
        assertTrue(more.isShown)
        more.performClick()
        val reply = Routes.awaitStarted()
        assertEquals(CommentReplyActivity::class.java.name, reply.component!!.className)

        // the reply page lists the comment's replies from the server, newest first
        val page = TestApp.start(reply).get().window.decorView
        TestApp.assertShows({ page.findViewById<View>(R.id.top_comment_layout) }, "Chased well")
        val replies = page.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(TestApp.idleUntil { replies.adapter!!.itemCount == 3 })
        TestApp.assertShows({ page }, "Second answer")
        // scrolled again while waiting: a list update that lands meanwhile may keep the old position
        assertTrue(TestApp.texts(page), TestApp.idleUntil { replies.scrollToPosition(2); TestApp.shows(page, "First answer") })
        // a reply sent on the page goes to the comment on top: the page stays, and it lists the reply when opened again
        TestApp.sendComment(page, "Third answer")
        assertTrue(TestApp.idleUntil { page.findViewById<EditText>(R.id.edit).text.isEmpty() })
        val again = TestApp.start(reply).get().window.decorView
        assertTrue(TestApp.idleUntil { again.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 4 })
        TestApp.assertShows({ again }, "Third answer")
        // liking the comment on top
        page.findViewById<View>(R.id.top_comment_layout).findViewById<View>(R.id.comment_like_iv).performClick()
        assertTrue(TestApp.idleUntil { page.findViewById<View>(R.id.top_comment_layout).findViewById<TextView>(R.id.comment_like_tv).text == "1" })
    }

    /** The list row (a direct child of the list) that shows [text]. */
    private fun row(root: View, text: String): View {
        var view: View = TestApp.findText(root, text).first()
        while ((view.parent as ViewGroup) !is RecyclerView) view = view.parent as View
        return view
    }
}
