package com.quadevik.mitevel.news

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.news.export.data.News
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Job 7: an article's full comment list, on the route the article's comment bar opens. */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }


        private const val TITLE = "Riverside XI chase down a big total with two balls to spare"
    }

    @Test
    fun theFullCommentListShowsTheArticleAndItsComments() {
        TestApp.mainScreen()
        val first = Routes.open("/news/detail") { withString("extra_news_id", "n1050") }.get().window.decorView
        assertTrue(TestApp.idleUntil { TestApp.findText(first, TITLE).isNotEmpty() })
        TestApp.clickText(first, TITLE)
        // the article the related list opened, as the app hands it on to the comment list
        val news = Routes.nextStarted()!!.getParcelableExtra<News>("extra_news")!!
        assertEquals("n1049", news.newsId)
        val screen = Routes.open("/comment/list") { withParcelable("extra_news", news) }.get()
        val list = screen.window.decorView
        // the related news first, the comment count, then the comments: scrolled to the last
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(TestApp.idleUntil {
            rows.adapter!!.itemCount.let { if (it > 0) rows.scrollToPosition(it - 1) }
            TestApp.findText(list, "Brilliant spell of bowling.").isNotEmpty()
        })
        rows.scrollToPosition(0)
        assertTrue(TestApp.idleUntil { TestApp.findText(list, TITLE).isNotEmpty() })

        // a signed-out reader's comment is not posted: the text stays in the field
        val edit = list.findViewById<EditText>(R.id.edit)
        val rowsBefore = rows.adapter!!.itemCount
        edit.setText("Great chase")
        list.findViewById<View>(R.id.send_tv).performClick()
        TestApp.idle(500)
        assertEquals("Great chase", edit.text.toString())
        assertEquals(rowsBefore, rows.adapter!!.itemCount)
    }
}
