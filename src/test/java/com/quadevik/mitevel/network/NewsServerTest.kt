package com.quadevik.mitevel.network

import app.news.ContentParser
import app.news.NewsDetailRequest
import comment.CommentRequest
import app.news.NewsRepository
import app.news.NewsRequest
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.base.network.NetworkHelper
import com.quadevik.mitevel.TestBackend
import com.quadevik.remoteConfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import network.ApiResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The app's news repository reaches the stand-in server through the app's own network layer
 * (ApiHolder, the country's Retrofit client with its converter, interceptors and cookie jar), the
 * hosts set by the fetched remote config; the server's refusals come back as the app's failures.
 */
@RunWith(RobolectricTestRunner::class)
class NewsServerTest {
    private lateinit var server: StubServer
    private val newsApi by ApiHolder(NewsRepository::class.java)

    @Before
    fun pointTheAppAtTheServer() {
        server = TestBackend.start()
        assertTrue(FirebaseRemoteConfig.fetch())
        // clients built by an earlier test point at an earlier server
        synchronized(NetworkHelper.instance) { NetworkHelper.clients.clear() }
    }

    @After
    fun stopTheServer() {
        FirebaseRemoteConfig.fetch()
    }

    private fun firstPage() = runBlocking {
        val countryLang = AppLocalConfigManager.currentCountryLang
        newsApi().getNewsList(NewsRequest(page = 1, count = 10, country = countryLang.country, lang = countryLang.lang))
    }

    @Test
    fun fetchesTheNewsList() {
        val result = firstPage()
        assertTrue("list call failed: $result", result is ApiResult.Success)
        val page = (result as ApiResult.Success).response.data!!
        assertFalse(page.news.isEmpty())
        assertTrue(page.news.all { it.newsId.isNotEmpty() && it.title.isNotEmpty() })
    }

    @Test
    fun fetchesAnArticleDetailAndItsPage() {
        val news = (firstPage() as ApiResult.Success).response.data!!.news.first()

        val detail = runBlocking { newsApi().getNewsDetail(NewsDetailRequest(newsId = news.newsId)) }
        assertTrue("detail call failed: $detail", detail is ApiResult.Success)
        assertEquals(news.newsId, (detail as ApiResult.Success).response.data!!.news.newsId)

        // the article page comes from the feed host
        val (content, _) = ContentParser.fetchNewsDetail(news.newsId)
        assertNotEquals("-1", content)
        assertTrue(content.isNotBlank())
    }

    @Test
    fun anUnknownIdIsRefusedWithTheServersCode() {
        val result = runBlocking { newsApi().getNewsDetail(NewsDetailRequest(newsId = "no-such-news")) }
        assertTrue("an unknown id was accepted: $result", result is ApiResult.Failure)
        val code = (result as ApiResult.Failure).error.serverCode
        assertNotEquals(-1, code)
        assertNotEquals(200, code)
    }

    @Test
    fun aCallWithoutASessionIsRefusedWithTheServersCode() {
        val news = (firstPage() as ApiResult.Success).response.data!!.news.first()
        // no one signed in: the cookie jar holds no session
        val result = runBlocking { newsApi().postComment(CommentRequest(content = "Well written", contentId = news.newsId)) }
        assertTrue("a comment without a session was accepted: $result", result is ApiResult.Failure)
        val code = (result as ApiResult.Failure).error.serverCode
        assertNotEquals(-1, code)
        assertNotEquals(200, code)
    }
}
