package com.quadevik.mitevel.news

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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

/**
 * Job 7 for a signed-in reader on the full comment list: comments and replies are posted, and a
 * comment with replies opens all of them on /comment/reply.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CommentRepliesTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    @Test
    fun theCommentListPostsRepliesAndOpensAllTheRepliesOfAComment() {
        Account.signedIn()
        val article = Routes.openArticle("n1050")
        TestApp.clickText(article, "Riverside XI chase down a big total with two balls to spare")
        val news = Routes.nextStarted()!!.getParcelableExtra<News>("extra_news")!!
        val list = Routes.open("/comment/list") { withParcelable("extra_news", news) }.get().window.decorView
        assertTrue(TestApp.shows(list, "Brilliant spell of bowling."))

        TestApp.sendComment(list, "Chased well")
        assertTrue(TestApp.shows(list, "Chased well"))
        assertEquals("", list.findViewById<EditText>(R.id.edit).text.toString())
        // two answers to the new comment; with two, the row offers all its replies
        row(list, "Chased well").findViewById<View>(R.id.comment_reply_tv).performClick()
        TestApp.sendComment(list, "First answer")
        assertTrue(TestApp.shows(list, "First answer"))
        row(list, "Chased well").findViewById<View>(R.id.comment_reply_tv).performClick()
        TestApp.sendComment(list, "Second answer")
        assertTrue(TestApp.shows(list, "Second answer"))
        val more = row(list, "Chased well").findViewById<TextView>(R.id.see_more_reply)
        assertTrue(more.isShown)
        more.performClick()
        val reply = Routes.awaitStarted()
        assertEquals(CommentReplyActivity::class.java.name, reply.component!!.className)

        // the reply page lists the comment's replies from the server, newest first
        val page = TestApp.start(reply).get().window.decorView
        assertTrue(TestApp.shows(page.findViewById(R.id.top_comment_layout), "Chased well"))
        val replies = page.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(TestApp.idleUntil { replies.adapter!!.itemCount == 3 })
        assertTrue(TestApp.shows(page, "Second answer"))
        replies.scrollToPosition(2)
        assertTrue(TestApp.shows(page, "First answer"))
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
