package com.quadevik.mitevel.account

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** The messages page: system messages, replies to the reader's comments, likes on them. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    /** Another reader, on another phone: one call to the server, with that reader's session. */
    private fun otherReader(path: String, body: String, cookie: String? = null): Pair<JsonObject, String?> {
        val http = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.setRequestProperty("x-client", "other-phone,en_IN,1,1.0")
        cookie?.let { http.setRequestProperty("Cookie", it) }
        http.outputStream.use { it.write(body.toByteArray()) }
        val json = JsonParser.parseString(http.inputStream.bufferedReader().readText()).asJsonObject
        return json to http.getHeaderField("Set-Cookie")?.substringBefore(";")
    }

    /** The signed-in reader comments on an article from its page; the main screen stays behind it. */
    private fun signedInReaderComments(newsId: String, text: String): Activity {
        val main = TestApp.mainScreen()
        Account.signInFromMeTab(main)
        val article = Routes.open("/news/detail") { withString("extra_news_id", newsId) }.get().window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(article, "Read the original").isNotEmpty() })
        TestApp.sendComment(article, text)
        TestApp.idle(800)
        return main
    }

    /** The list row that holds [view]. */
    private fun rowOf(view: View): View {
        var row = view
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /** Whether every list row showing [text] leaves room for more rows (no row fills its list). */
    private fun rowsFitSeveral(page: View, text: String) = TestApp.findText(page, text).all {
        val row = rowOf(it)
        row.height * 2 < (row.parent as View).height
    }

    /** Another reader replies to and likes the reader's comment; the Me tab counts, the page lists them. */
    @Test
    fun repliesAndLikesOnTheReadersCommentReachTheMessagesPage() {
        val main = signedInReaderComments("n1049", "What a finish")

        val session = otherReader("v1/user/login", """{"type":"facebook","token":"another-reader"}""").second
        val comments = otherReader("v1/comment/list", """{"news_id":"n1049"}""", session).first
            .getAsJsonObject("data").getAsJsonArray("comments")
        val mine = comments.map { it.asJsonObject }.first { it["content"].asString == "What a finish" }["comment_id"].asLong
        otherReader("v1/comment/comment", """{"news_id":"n1049","content":"It really was","reply_id":$mine}""", session)
        otherReader("v1/comment/likecomment", """{"news_id":"n1049","comment_id":$mine}""", session)

        // the Me tab counts the unread system messages (the welcome) and opens the page
        val me = Account.meTab(main)
        assertTrue(TestApp.idleUntil { me.findViewById<TextView>(R.id.tv_message_unread).isShown })
        me.findViewById<View>(R.id.cr_message).performClick()
        val page = TestApp.nextActivity().window.decorView
        val welcome = "Welcome\nThanks for joining. Read a few minutes a day to earn coins."
        assertTrue(TestApp.idleUntil { TestApp.findText(page, welcome).isNotEmpty() })
        assertTrue(rowsFitSeveral(page, welcome))
        TestApp.tab(page, "Replies")
        assertTrue(TestApp.idleUntil { TestApp.findText(page, "It really was").isNotEmpty() })
        assertTrue(TestApp.findText(page, "What a finish").isNotEmpty())
        TestApp.tab(page, "Likes")
        assertTrue(TestApp.idleUntil { TestApp.findText(page, "What a finish").isNotEmpty() })
        assertTrue(rowsFitSeveral(page, "What a finish"))
        // the liked comment's article opens from the row
        TestApp.clickText(page, "Riverside XI chase down a big total with two balls to spare")
        assertEquals("NewsDetailActivity", TestApp.nextActivity().javaClass.simpleName)
        // read, they no longer count on the Me tab of the next start
        val again = Account.meTab(TestApp.mainScreen())
        assertFalse(TestApp.idleUntil(3000) { again.findViewById<View>(R.id.tv_message_unread).isShown })
    }

    /** On the Replies tab, the row's heart and answer reach the other reader's reply, as that reader sees. */
    @Test
    fun theReplyRowsLikeAndAnswerReachTheReply() {
        val main = signedInReaderComments("n1099", "The derby deserved a winner")
        val session = otherReader("v1/user/login", """{"type":"facebook","token":"another-reader"}""").second
        fun thread() = otherReader("v1/comment/list", """{"news_id":"n1099"}""", session).first.getAsJsonObject("data")
            .getAsJsonArray("comments").map { it.asJsonObject }.first { it["content"].asString == "The derby deserved a winner" }
        otherReader("v1/comment/comment", """{"news_id":"n1099","content":"Agreed, both keepers were brilliant","reply_id":${thread()["comment_id"]}}""", session)

        val me = Account.meTab(main)
        me.findViewById<View>(R.id.cr_message).performClick()
        val page = TestApp.nextActivity().window.decorView
        TestApp.tab(page, "Replies")
        // a row shown before the list's refresh stays on top of the new one: scrolled up, as a reader does
        fun scrollUp() = TestApp.findText(page, "Reply").forEach { (rowOf(it).parent as RecyclerView).scrollToPosition(0) }
        assertTrue(TestApp.idleUntil { scrollUp(); TestApp.findText(page, "Agreed, both keepers were brilliant").isNotEmpty() })
        val row = rowOf(TestApp.findText(page, "Agreed, both keepers were brilliant").first())
        row.findViewById<View>(R.id.like_iv).performClick()
        TestApp.idle(800)
        row.findViewById<View>(R.id.reply_btn_ll).performClick()
        TestApp.idle(300)
        TestApp.sendComment(page, "Thanks, see you at the return leg")
        TestApp.idle(800)

        fun messages(type: Int) = otherReader("v1/messaging/listsv3", """{"type":$type}""", session).first
            .getAsJsonObject("data").getAsJsonArray("lists").map { it.asJsonObject }
        val reply = thread().getAsJsonArray("reply_comment").map { it.asJsonObject }
        assertEquals(1, reply.first { it["content"].asString == "Agreed, both keepers were brilliant" }["like_num"].asInt)
        assertTrue(reply.any { it["content"].asString == "Thanks, see you at the return leg" })
        assertTrue(messages(8).any { it["comment"].asString == "Agreed, both keepers were brilliant" })
        assertTrue(messages(7).any { it["reply_comment"].asString == "Thanks, see you at the return leg" && it["comment"].asString == "Agreed, both keepers were brilliant" })
    }
}
