/*
 * Downloads news articles for offline reading. A coroutine started by startDownloadOfflineNews
 * asks the repository for news ids per configured category, then calls downloadNews for each id in
 * turn. downloadNews skips ids already in the offline DAO; otherwise it fetches the article page,
 * saves its images and HTML under the offline directory and inserts a CachedNewsEntry. Both
 * methods share mutable counters and the cancelled, finished and running flags, and report
 * progress and one final callback to listener. Configuration, the auto-download switch and the
 * last automatic start time are kept in MMKV-backed properties, and scheduleAutoDownload starts an
 * automatic run when they allow it.
 */
package com.quadevik.mitevel.news.offline.manager


import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import com.fenmero.framework.frame.storage.mmkv.MMKVObjectProperty
import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.mmkvBool
import com.fenmero.framework.frame.storage.mmkv.mmkvLong
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.FileUtil.FileCopier as FileUtils
import com.fenmero.framework.frame.utils.CategoryKeys as HashUtils
import com.fenmero.framework.frame.utils.getGson
import com.fenmero.framework.frame.utils.isWifiConnected
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.base.network.interceptor.getClientHeader
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.news.export.data.ReadStatus
import com.quadevik.mitevel.news.offline.list.GetOfflineNewsRequest

import network.ApiResult
import entity.CachedNewsEntry
import app.news.NewsRepository
import adconfig.RemoteConfigImpl

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.jsoup.nodes.Document
import org.jsoup.safety.Safelist
import app.html.clean
import app.html.parseUrl
import com.quadevik.mitevel.base.network.RegionUrls

/**
 * The scope uses a SupervisorJob on Dispatchers.IO, so one failing launch does not cancel the
 * scope and later runs can still start.
 */
object OfflineDownloadManager : MMKVOwner, CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {

    /**
     * Ids expected in this run: the number of map keys times the per-category count, set when a
     * run starts.
     */
    var totalCount: Int = 0
    /**
     * Counts both newly saved and already cached articles. It is reset to 0 at each run start and
     * passed to onProgress.
     */
    var downloadedCount: Int = 0
    /**
     * Checked before each category and each id, and setting it true ends the run at the next
     * check. downloadNews also sets it after a failure.
     */
    var cancelled: Boolean = false
    /**
     * Guards against overlapping runs and is cleared on every exit path of the launched coroutine.
     */
    @Volatile
    var running: Boolean = false
    var listener: OfflineDownloadListener? = null
    /**
     * True once downloadNews has already reported onFailure or onCancel, so the run loop exits
     * without sending a second final callback.
     */
    private var finished: Boolean = false

    /**
     * Persisted category list and per-category count, with a one-entry list and 20 as the default.
     */
    private val downloadConfigStore = MMKVObjectProperty(
            DownloadConfig::class.java, DownloadConfig(
        listOf(""), 20
    )
    )
    var downloadConfig: DownloadConfig by downloadConfigStore

    private val autoDownloadStore = mmkvBool(false)
    var autoDownload: Boolean by autoDownloadStore

    private val autoDownloadTimeStore = mmkvLong(0L)
    /**
     * Time of the last automatic start, or 0 if there has been none; scheduleAutoDownload reads
     * it.
     */
    private var autoDownloadTime: Long by autoDownloadTimeStore


    private val privateFilesPath by lazy { ContextUtils.getFilesDirectory().absolutePath }
    /**
     * Holds each article's HTML file, named by news id, and its images, named newsId-hash.
     */
    fun getOfflineDirPath() = "$privateFilesPath${File.separator}offline"

    /**
     * Called as a function at each use to get the repository.
     */
    private val newsHttpService: () -> NewsRepository by ApiHolder(NewsRepository::class.java)
    /**
     * Runs inside the run loop, which owns downloadedCount and the flags. Progress is sent only
     * while the run is not cancelled.
     */
    suspend fun downloadNews(newsId: String, category: String) {
        // 本地存储
        val localCache = DBManager.offlineNewsDao().findTask(newsId)
        // An article that is already stored counts as downloaded without any network request.
        if (localCache != null) {
            downloadedCount++
            if (!cancelled) listener?.onProgress(downloadedCount)
            return
        }
        val newsListResult = newsHttpService().downloadNews(newsId)
        // A failed detail request ends the run, and the caller's loop stops at its next check.
        if (newsListResult is ApiResult.Success && newsListResult.response.data != null) {
            val news = newsListResult.response.data
            if (news != null) {
                try {
                    val doc = parseUrl(RegionUrls.currentFeedBaseUrl() + "v1/news/view?news_id=" + news.newsId)
                    val clientHeader = getClientHeader()
                    // The page request sends the current client header in place of any x-client
                    // value already set.
                    val request = doc.request()
                    request.removeHeader("x-client")
                    request.header("x-client", clientHeader)
                    val docRoot = doc.get()
                    val imageSaveDirPath = getOfflineDirPath()
                    val saveDir = File(imageSaveDirPath)
                    if (!saveDir.exists()) {
                        saveDir.mkdirs()
                    }
                    // 网页上的图片
                    val images = docRoot.select("img")
                    var coverImagePath = ""
                    var sourceImagePaths = ""
                    images.forEach {
                        // Line breaks around each image keep it on its own line in the stored
                        // page. Images with an empty src get them too.
                        it.before("<br />")
                        it.after("<br />")

                        val imageSourceUrl = it.attr("src")
                        // The local name joins the news id with the HashUtils.md5 result for the
                        // source URL, so the same image URL within one article maps to one file.
                        val newNameSrc =
                            "${getOfflineDirPath()}${File.separator}${news.newsId}-${
                                HashUtils.md5(imageSourceUrl)
                            }"
                        // src可能为空
                        if (imageSourceUrl.isNotEmpty()) {
                            val file = ImageLoader.downloadFile(ContextUtils.getAppContext(), imageSourceUrl)
                            FileUtils.copyFile(file.absolutePath, newNameSrc)
                            // The first saved image becomes the cover. All saved paths are joined
                            // with ';', for example a;b.
                            if (coverImagePath.isEmpty()) {
                                coverImagePath = newNameSrc
                            }
                            // Points src at the local file so the stored HTML shows images
                            // offline.
                            it.attr("src", newNameSrc)
                            if (sourceImagePaths.isEmpty()) {
                                sourceImagePaths = newNameSrc
                            } else {
                                sourceImagePaths += ";$newNameSrc"
                            }
                        }
                    }
                    val html = docRoot.outerHtml()
                    // Captions become line breaks in the saved copy.
                    val content = html.replace("<figcaption>", "<br />").replace("</figcaption>", "<br />")
                    val path = getOfflineDirPath() + File.separator + news.newsId
                    //将获取到的文本写入指定的文件
                    val file = File(path)
                    // An existing file is kept as it is, so a later run does not rewrite it.
                    if (!file.exists()) {
                        file.createNewFile()
                        FileOutputStream(path).use { writer ->
                            val contentByte = content.toByteArray()
                            writer.write(contentByte)
                        }
                    }
                    // 没有图片时，用jsoup转换出纯文本摘要
                    var summary = ""
                    // A summary is built only when the page has no img elements at all, and it
                    // then replaces content in the stored JSON. An image with an empty src still
                    // counts.
                    if (images.isEmpty()) {
                        // Safelist.none strips all tags. After that, newlines are removed, &nbsp;
                        // becomes a space and leading whitespace is trimmed.
                        val mine = Safelist.none()
                        summary = clean(content, mine, Document.OutputSettings().apply {
                            prettyPrint(false)
                        }).replace("\n", "").replace("&nbsp;", " ").trimStart()
                    }
                    // 本地存储
                    DBManager.offlineNewsDao().insertTask(
                        CachedNewsEntry(
                            news.newsId,
                            if (summary.isEmpty()) getGson().toJson(news) else getGson().toJson(news.copy(content = summary)),
                            path,
                            category,
                            coverImagePath,
                            sourceImagePaths,
                            ReadStatus.UNREAD.status,
                            System.currentTimeMillis()
                        )
                    )

                    downloadedCount++
                    if (!cancelled) listener?.onProgress(downloadedCount)
                } catch (e: Throwable) {
                    // Any error while fetching, saving images, writing or inserting ends the whole
                    // run. It reports onFailure and sets both flags, even if cancelled was already
                    // true.
                    e.printStackTrace()
                    listener?.onFailure()
                    finished = true
                    cancelled = true
                    return
                }
            }
        } else {
            // A failed or empty detail response reports onCancel if cancellation was already
            // requested, and onFailure otherwise.
            if (cancelled) listener?.onCancel()
            else listener?.onFailure()
            finished = true
            cancelled = true
        }
    }

    /**
     * Together with the running check, this lets only one caller start a run, and other callers
     * return at once.
     */
    @Synchronized
    fun startDownloadOfflineNews(auto: Boolean) {
        if (running) return
        // Set before launch, so a second start made close together is ignored.
        running = true
        finished = false

        // Only automatic starts record the time that scheduleAutoDownload uses to space out runs.
        if (auto) autoDownloadTime = System.currentTimeMillis()

        cancelled = false
        launch {
            // 获取一个新闻列表
            val categoryList = mutableMapOf<String, Int>()
            // Map keys merge duplicate categories. With two distinct categories and a count of 20,
            // totalCount is 40.
            downloadConfig.categoryList.forEach {
                categoryList[it] = downloadConfig.count
            }
            totalCount = categoryList.size * downloadConfig.count
            downloadedCount = 0

            // A cancel made between the start call and the launch ends the run before onStart is
            // sent.
            if (cancelled) {
                listener?.onCancel()
                running = false
                return@launch
            }
            listener?.onStart(totalCount)

            // One request fetches ids for all categories, and the response is keyed by category.
            val offlineNewsListResult =
                newsHttpService().getNewsIds(
                    GetOfflineNewsRequest(
                        country = AppLocalConfigManager.currentCountryLang.country,
                        lang = AppLocalConfigManager.currentCountryLang.lang,
                        data = categoryList
                    )
                )
            val offlineNewsList =
                if (offlineNewsListResult is ApiResult.Success) offlineNewsListResult.response.data else null
            // A failed request or null data ends the run after onStart with either onCancel or
            // onFailure.
            if (offlineNewsList == null) {
                if (cancelled) listener?.onCancel()
                else listener?.onFailure()
                running = false
                return@launch
            }

            // Cancellation is checked before each category and each id. finished suppresses
            // onCancel when downloadNews has already reported.
            offlineNewsList.forEach { entry ->
                if (cancelled) {
                    if (!finished) listener?.onCancel()
                    running = false
                    return@launch
                }
                listener?.onCategoryStart(entry.key)
                entry.value.forEach { newsId ->
                    if (cancelled) {
                        if (!finished) listener?.onCancel()
                        running = false
                        return@launch
                    }
                    // Ids are downloaded one by one. A failure inside sets cancelled, so the next
                    // check ends the run.
                    downloadNews(newsId, entry.key)
                }
            }
            // Cleared before the final callback, so a listener can start a new run from onSuccess.
            running = false
            // finished means the final callback has already been sent.
            if (finished) return@launch
            if (cancelled) listener?.onCancel()
            else listener?.onSuccess()
        }
    }

    fun scheduleAutoDownload() {
        // Every guard must pass: the user setting, a Wi-Fi connection and enough time since the
        // last automatic start.
        if (!autoDownload) return
        if (!isWifiConnected()) return
        // With an interval of 3600000, a last start at 1000 and now at 3601000, the gap is
        // 3600000, which is not greater, so no run starts. A stored 0 means no earlier start, so a
        // run starts.
        if (autoDownloadTime != 0L && System.currentTimeMillis() - autoDownloadTime <= RemoteConfigImpl.wifiDownloadConfig
                .interval
        ) return

        startDownloadOfflineNews(true)
    }

    /**
     * Identifier that the MMKVOwner interface requires.
     */
    override val id = "mitevel.app"

}
