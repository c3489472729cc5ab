package com.quadevik.mitevel.news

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
import stubserver.StubServer

/**
 * The time read on articles is kept and sent to the server for the reading reward when a
 * signed-in reader comes to the Me tab, at most once a minute.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingRewardTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = TestBackend.start() }
    }

    /** Opens the article, reads it for a second and leaves it. */
    private fun read(newsId: String) {
        val page = Routes.open("/news/detail") { withString("extra_news_id", newsId) }
        assertTrue(TestApp.idleUntil { TestApp.findText(page.get().window.decorView, "Read the original").isNotEmpty() })
        Thread.sleep(1100)
        page.pause()
        TestApp.idle(300)
    }

    @Test
    fun readingTimeIsKeptUntilTheReaderSignsInThenSentAtMostOnceAMinute() {
        val main = Account.signedOut()
        read("n1050")
        Account.meTab(main)
        TestApp.idle(500)
        // nobody to credit yet: the record waits
        assertEquals(listOf("n1050"), TestApp.readRecords().map { it.newsId })

        // signing in sends it; the server takes it and the app lets it go
        Account.signInFromMeTab(main)
        assertTrue(TestApp.idleUntil { TestApp.readRecords().isEmpty() })

        // within the minute the next record stays for a later report
        read("n1051")
        Account.meTab(main)
        TestApp.idle(500)
        assertEquals(listOf("n1051"), TestApp.readRecords().map { it.newsId })
    }
}
