package com.quadevik.mitevel.task

import android.view.View
import android.widget.TextView
import com.quadevik.mitevel.Routes
import com.quadevik.mitevel.TestApp
import com.quadevik.mitevel.TestBackend
import com.quadevik.mitevel.task.R as TaskR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 12, job 20: the featured-articles task. */
@RunWith(RobolectricTestRunner::class)
class FeaturedArticlesTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { TestBackend.start() }
    }

    /** Job 20: the Benefits tab's featured row lists the server's featured articles; a tap opens the article. */
    @Test
    fun featuredArticlesOpenTheArticle() {
        val main = TestApp.mainScreen("Nigeria - English")
        TestApp.tab(main.window.decorView, "Benefits")
        main.findViewById<View>(TaskR.id.read_news_cl).performClick()
        val row = TestApp.list(TestApp.nextActivity(), TaskR.id.recycler_view).getChildAt(1)
        assertTrue(row.findViewById<TextView>(TaskR.id.news_title_tv).text.isNotBlank())
        row.performClick()
        val article = Routes.nextStarted()!!
        assertTrue(article.component!!.className.endsWith("NewsDetailActivity"))
        assertEquals("task_featured", article.getStringExtra("extra_from"))
        assertTrue(article.getStringExtra("extra_news_id")!!.isNotEmpty())
    }
}
