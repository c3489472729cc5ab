/*
 * Loads a news detail page in stages, sharing currentNews and hasCache with the update objects and
 * the later blocks. After related news, comments and collected state load, the database and then
 * the offline store may each replace currentNews and show cached content. If no content was shown
 * and there is no network, an error is flagged. Content loading then starts without being awaited,
 * and the detail fetch runs last.
 */
package com.quadevik.mitevel.news.detail

import android.app.Activity
import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.network.NetworkUtils
import com.quadevik.mitevel.news.export.data.News
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref
import app.news.ContentParser

internal suspend fun NewsDetailViewModel.loadNewsDetail(
    newsId: String?,
    recId: String?,
    currentNews: Ref.ObjectRef<News>,
    hasCache: Ref.BooleanRef,
    activity: Activity,
    gender: String,
    from: String
) {
    // Each async is awaited at once, so these three loads run one after another, not in parallel.
    val ds = viewModelScope.async { getNewsRelatedAsync(newsId.orEmpty()) }
    ds.await()
    val comments = viewModelScope.async { CommentListAsyncBlock(this@loadNewsDetail, newsId.orEmpty())() }
    comments.await()

    val nt = viewModelScope.async { queryNewsCollectedAsync(this@loadNewsDetail, newsId.orEmpty()) }
    nt.await()

    // Whether content was shown from a local source in this call
    var contentLoaded = false

    DBManager.newsDao()
        ?.findNews(newsId.orEmpty())
        ?.also {
            // Assigned before the update, because the update reads currentNews when it is applied.
            currentNews.element = it.copy(recId = recId)
            updateState(CurrentNewsDetailUpdate(currentNews))
            // Cached content shows only when it is non-empty and the type is one of the two read
            // modes; hasCache is then passed on to the detail fetch.
            if (currentNews.element!!.content.isNotEmpty() && (currentNews.element!!.type == ReadMode.READ_MODE.mode || currentNews.element!!.type == ReadMode.READ_MODE_CONTINUE.mode) ) {
                hasCache.element = true
                contentLoaded = true
                updateState(
                    ContentLoadedUpdate(
                        ContentParser.parseHtmlWithImages(
                            currentNews.element!!.content
                        )
                    )
                )
            }
        }

    // 离线数据源
    DBManager.offlineNewsDao()
        .findTask(newsId.orEmpty())
        ?.also { cache ->
            val news = getGson().fromJson(cache.news, News::class.java).copy(recId = recId)
            // An offline task replaces any database entry found above.
            currentNews.element = news
            updateState(CachedNewsDetailUpdate(currentNews))

            var cContent = ""
            // A missing path or file leaves cContent empty, so nothing is shown from this source.
            if (!cache.contentPath.isNullOrEmpty()) {
                val file = File(cache.contentPath)
                if (file.exists()) {
                    // Each line keeps its line break; on a read error the text read so far is kept
                    val builder = StringBuilder()
                    var stream: FileInputStream? = null
                    var reader: InputStreamReader? = null
                    var bufferedReader: BufferedReader? = null
                    try {
                        stream = FileInputStream(file)
                        reader = InputStreamReader(stream)
                        bufferedReader = BufferedReader(reader)
                        while (true) {
                            val line = bufferedReader.readLine() ?: break
                            builder.append(line).append('\n')
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    } finally {
                        stream?.close()
                        reader?.close()
                        bufferedReader?.close()
                    }
                    cContent = builder.toString()
                }
            }
            // Checked against the offline news type; this may replace content already shown from
            // the database.
            if (cContent.isNotEmpty() && (news.type == ReadMode.READ_MODE.mode || news.type == ReadMode.READ_MODE_CONTINUE.mode)) {
                hasCache.element = true
                contentLoaded = true
                updateState(CachedContentLoadedUpdate(ContentParser.parseHtmlWithImages(cContent)))
            }
        }

    // The error is flagged only if neither source showed content and the device is offline.
    if (!contentLoaded && !NetworkUtils.isConnected(activity)) {
        updateState(NetworkErrorUpdate)
    }

    // Not awaited, so content loading overlaps the fetch below; it is skipped when currentNews is
    // still null.
    currentNews
        .element
        ?.also { viewModelScope.async { NewsContentAsyncBlock(this@loadNewsDetail, it)() } }

    // hasCache is read here, after both lookups, and this call waits for the fetch to finish.
    viewModelScope.async {
        NewsDetailAsyncBlock(
            newsId.orEmpty(), this@loadNewsDetail, from, gender, recId.orEmpty(), hasCache.element
        )()
    }.await()
}
