/*
 * Turns news pages into HTML or plain text for display, and names the two fixed feed tabs.
 * `fetchPageWithImages`, `parseHtmlWithImages` and `fetchNewsDetail` each pair content with the
 * img src values they collect, using "-1" as the content when loading fails. `fetchNewsDetail` and
 * `getNewsText` build the same view URL from the news id's host, fetch it through `NetworkHelper`,
 * parse it with Jsoup and report success or failure as stat events. `getNewsText` returns only a
 * string, which is empty on failure.
 */
package app.news

import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.global.stat.HttpReportStatEvent
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.network.NetworkHelper
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import kotlin.random.Random
import kotlin.random.nextInt
import com.quadevik.mitevel.base.network.RegionUrls
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.safety.Safelist
import stat.StatEventBuilder

object ContentParser {
    /**
     * Resolved once, when the object is first touched, so the app context must be ready by then; a
     * later locale change does not update this string.
     */
    val newsForYouTitle: String = ContextUtils.getAppContext().getString(R.string.news_for_you)

    val newsHeadlinesTitle: String = ContextUtils.getAppContext().getString(R.string.news_headlines)

    /** The two fixed tabs ahead of the server's categories: For You, then Headlines. */
    val firstCategory: String get() = newsForYouTitle

    val secondCategory: String get() = newsHeadlinesTitle

    /** The tab a category request falls back to. */
    val defaultValue: String get() = firstCategory

    /** The For You tab asks the server for the empty category. */
    val TOP_CATEGORY: String get() = newsForYouTitle

    /** Headlines is loaded from its own list, not as a category. */
    fun isSpecialCategory(category: String): Boolean = isHeadlinesCategory(category)

    /**
     * Plain string equality with the localized title, so a server category with the same text
     * would also count as Headlines.
     */
    fun isHeadlinesCategory(category: String): Boolean {
        return category == newsHeadlinesTitle
    }

    /**
     * 获取新闻内容（支持获取图片列表）
     * @return Pair<String, List<String>> 新闻内容和图片列表
     */
    fun fetchPageWithImages(pageUrl: String): Pair<String, List<String>> {
        val imageUrls = mutableListOf<String>()
        val content = try {
            val start = System.currentTimeMillis()
            // `ignoreHttpErrors` keeps a 4xx or 5xx page as content instead of throwing, and
            // `ignoreContentType` lets non-HTML responses be parsed. The 10000 ms timeout bounds
            // the request.
            val parser = Jsoup.connect(pageUrl).apply {
                timeout(10000)
                ignoreContentType(true)
                ignoreHttpErrors(true)
            }
            // Blocking network call, so this method must run off the main thread.
            val page = parser.get()
            val connectTs = System.currentTimeMillis() - start
            val imgElements = page.select("img")
            imgElements.forEach {
                val src = it.attr("src")
                // The check is a substring match, so a src such as "a.svg?v=2" is skipped too.
                if (src.isNullOrEmpty() || src.contains(".svg")) {
                    //暂不支持矢量图
                } else {
                    imageUrls.add(it.attr("src"))
                }
                //删除srcset属性
                it.attributes().remove("srcset")
            }
            // Returns the whole document, head included, while the other loaders return only the
            // body.
            page.html()
        } catch (t: Throwable) {
            // Any failure, including a timeout, yields "-1" as content, and callers must check for
            // it before rendering.
            t.toString()
            "-1"
        }
        return Pair(content, imageUrls)
    }

    /**
     * Parses HTML already in memory. Unlike `fetchPageWithImages`, it keeps empty and SVG src
     * values and leaves srcset in place.
     */
    fun parseHtmlWithImages(htmlContent: String): Pair<String, List<String>> {
        val imageUrls = mutableListOf<String>()
        val content = try {
            val page = Jsoup.parse(htmlContent)

            // 提取图片URL
            val imgElements = page.select("img")
            imgElements.forEach {
                imageUrls.add(it.attr("src"))
            }

            // Body inner HTML with each figcaption tag swapped for a break, so
            // "<figcaption>Photo</figcaption>" becomes "<br />Photo<br />".
            val text = page.body().html().replace("<figcaption>", "<br />").replace("</figcaption>", "<br />")
            text
        } catch (t: Throwable) {
            t.toString()
            "-1"
        }
        return Pair(content, imageUrls)
    }

    /**
     * 获取新闻详情（内容 + 图片列表）
     */
    fun fetchNewsDetail(newsId: String): Pair<String, List<String>> {
        // An empty host for this id falls back to the current region's feed base URL.
        val headUrl = ApiExceptionMapper.getNewsHost(newsId)
        val imageUrls = mutableListOf<String>()
        // The path has no leading slash and is appended to the base URL as-is.
        val urlPath = "v1/news/view?news_id=$newsId"
        val baseUrl = if (headUrl.isNotEmpty()) RegionUrls.feedBaseUrl(headUrl) else RegionUrls.currentFeedBaseUrl()
        val url = "$baseUrl$urlPath"

        val content = try {
            val start = System.currentTimeMillis()
            val html = NetworkHelper.fetchFeed(headUrl, url)
            if (html.isNotEmpty()) {
                val page = Jsoup.parse(html)

                // 提取所有图片URL
                val imgElements = page.select("img")
                // Only non-empty src values are kept, so an img without src adds nothing to the
                // list.
                imgElements.forEach { element ->
                    val imgUrl = element.attr("src")
                    if (imgUrl.isNotEmpty()) {
                        imageUrls.add(imgUrl)
                    }
                }

                val text = page.body().html().replace("<figcaption>", "<br />").replace("</figcaption>", "<br />")
                // The cost covers fetching and parsing, not only network time.
                val cost = System.currentTimeMillis() - start
                val successEvent = StatEventBuilder(HttpReportStatEvent.Action.CONNECT_SUCCESS)
                // Success events report a fixed path, not url, with the elapsed milliseconds in
                // elapsed_time.
                successEvent.uri.set("/v1/news/detail_content")
                successEvent.elapsedTime.set(cost)
                successEvent.report()
                text
            } else {
                // An empty response is reported as a connect error with a fixed reason text, and
                // the caller gets "-1".
                val errorEvent = HttpReportStatEvent(HttpReportStatEvent.Action.CONNECT_ERROR)
                errorEvent.uriKey.set(url)
                errorEvent.errorKey.set("empty content")
                errorEvent.report()
                "-1"
            }
        } catch (t: Throwable) {
            t.toString()
            // `t.message` can be null, in which case `errorKey` is set to null.
            val errorEvent = HttpReportStatEvent(HttpReportStatEvent.Action.CONNECT_ERROR)
            errorEvent.uriKey.set(url)
            errorEvent.errorKey.set(t.message)
            errorEvent.report()
            "-1"
        }
        // The image list stays empty whenever the response was empty, since it is filled only
        // after parsing.
        return Pair(content, imageUrls)
    }

    /**
     * 获取新闻正文，containImg为false时返回纯文本
     */
    fun getNewsText(newsId: String, containImg: Boolean): String {
        // Same host choice and view URL as `fetchNewsDetail`.
        val headUrl = ApiExceptionMapper.getNewsHost(newsId)
        val urlPath = "v1/news/view?news_id=$newsId"
        val baseUrl = if (headUrl.isNotEmpty()) RegionUrls.feedBaseUrl(headUrl) else RegionUrls.currentFeedBaseUrl()
        val url = "$baseUrl$urlPath"

        // Remains "" on an empty response or on an early exception, so this method signals failure
        // with "" rather than "-1".
        var content = ""
        try {
            val start = System.currentTimeMillis()
            val html = NetworkHelper.fetchFeed(headUrl, url)
            if (html.isNotEmpty()) {
                val page = Jsoup.parse(html)
                if (!containImg) {
                    // Text-only path: the body text goes through an empty `Safelist`, which drops
                    // any markup left in it. `prettyPrint(false)` stops the cleaner adding line
                    // breaks, and any remaining newlines are then removed.
                    content = page.body().text()
                    val outputSettings = Document.OutputSettings().prettyPrint(false)
                    val mWhitelist = Safelist()
                    content = Jsoup.clean(content, "", mWhitelist, outputSettings)
                    content = content.replace("\n", "")
                    val cleanEvent = HttpReportStatEvent(HttpReportStatEvent.Action.API_CODE_ERROR)
                    cleanEvent.uriKey.set(url)
                    cleanEvent.codeKey.set(100)
                    cleanEvent.report()
                } else {
                    // Wrapping each img in breaks puts every image on its own line in the returned
                    // HTML.
                    page.select("img").forEach {
                        it.before("<br />")
                        it.after("<br />")
                    }
                    content = page.body().html()
                    content = content.replace("<figcaption>", "<br />").replace("</figcaption>", "<br />")
                }
                // Measured after cleaning or break insertion, so the reported cost includes that
                // work.
                val cost = System.currentTimeMillis() - start
                // 按五分之一的概率上报成功耗时
                if (Random.nextInt(0..4) == 0) {
                    val successEvent = StatEventBuilder(HttpReportStatEvent.Action.CONNECT_SUCCESS)
                    successEvent.uri.set("/v1/news/detail_content")
                    successEvent.elapsedTime.set(cost)
                    successEvent.report()
                }
            } else {
                val event = HttpReportStatEvent(HttpReportStatEvent.Action.CONNECT_ERROR)
                event.uriKey.set(url)
                event.errorKey.set("empty content")
                event.report()
            }
        } catch (t: Throwable) {
            t.toString()
            // Reported the same way as in `fetchNewsDetail`. `content` keeps whatever it held,
            // which is "" unless the failure came after it was assigned.
            val event = HttpReportStatEvent(HttpReportStatEvent.Action.CONNECT_ERROR)
            event.uriKey.set(url)
            event.errorKey.set(t.message)
            event.report()
        }
        return content
    }
}
