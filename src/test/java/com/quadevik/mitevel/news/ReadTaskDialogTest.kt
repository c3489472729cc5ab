package com.quadevik.mitevel.news

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.quadevik.mitevel.R
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.news.detail.ReaderJsProxy
import com.quadevik.mitevel.news.detail.RenderDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Scrolling into an article opens the read-task dialog with the server's reading milestones. */
@RunWith(RobolectricTestRunner::class)
class ReadTaskDialogTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    /** Opens the article on its route and waits for [shown] (its text, or the error). */
    private fun open(newsId: String, shown: String): RenderDetailFragment {
        val activity = Routes.open("/news/detail") { withString("extra_news_id", newsId) }.get() as FragmentActivity
        assertTrue(TestApp.idleUntil { TestApp.findText(activity.window.decorView, shown).isNotEmpty() })
        return activity.supportFragmentManager.fragments.filterIsInstance<RenderDetailFragment>().single()
    }

    /** The reader page's script reports the page's top (Robolectric's WebView runs no script). */
    private fun scroll(fragment: RenderDetailFragment, top: Int) {
        (shadowOf(fragment.readerWebView).getJavascriptInterface("reader") as ReaderJsProxy).onScroll(top, false)
        TestApp.idle(800)
    }

    private fun taskDialog(): View? = TestApp.shownDialog()?.takeIf { it.findViewById<View>(R.id.read_news_rv) != null }

    @Test
    fun scrollingIntoAnArticleShowsTheReadingTasksOfTheServer() {
        TestApp.mainScreen()
        scroll(open("n1050", "Read the original"), -1000)
        assertTrue(TestApp.idleUntil { taskDialog()?.let { TestApp.findText(it, "10 min").isNotEmpty() } == true })
        val dialog = taskDialog()!!
        listOf("1 min", "+10", "3 min", "+20", "5 min", "+30", "+50").forEach {
            assertTrue(it, TestApp.findText(dialog, it).isNotEmpty())
        }
        // nothing read yet today: no coins, no milestone of the four done
        assertEquals("0", dialog.findViewById<TextView>(R.id.reward_tv).text.toString())
        val progress = dialog.findViewById<ProgressBar>(R.id.task_progress_bar)
        assertEquals(4, progress.max)
        assertEquals(0, progress.progress)
    }

    @Test
    fun theDialogOpensOncePastTheBarsMarginAndNotForAnArticleThatFailedToLoad() {
        TestApp.mainScreen()
        val fragment = open("n1051", "Read the original")
        // still within the comment bar's 60dp: no dialog yet
        scroll(fragment, -50)
        assertNull(taskDialog())
        scroll(fragment, -1000)
        assertTrue(TestApp.idleUntil { taskDialog() != null })
        taskDialog()!!.findViewById<View>(R.id.close_iv).performClick()
        TestApp.idle(300)
        assertNull(taskDialog())
        // further scrolling opens it no more
        scroll(fragment, -2000)
        assertNull(taskDialog())

        val failed = open("n999999", "The article could not be loaded. Tap to try again.")
        scroll(failed, -1000)
        assertNull(taskDialog())
    }
}
