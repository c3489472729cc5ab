/*
 * Implements the routed VideoService by launching IO coroutines: one fills the For You startup
 * cache, another stores a single video's detail in the local database, and a property returns a
 * new list fragment. Each loader claims a companion flag under a lock on the companion, so a call
 * made while a load runs returns at once. Failure results are dropped.
 */
package com.quadevik.mitevel.video.service

import android.content.Context
import android.util.Log
import network.ApiResult
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenmero.framework.frame.coroutine.ThreadUtil
import com.fenmero.framework.frame.utils.getGson
import com.fenmero.global.stat.HttpReportStatEvent
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.video.export.VideoService
import com.quadevik.mitevel.video.main.VideoListFragment
import com.quadevik.mitevel.video.repository.VideoCategoryCacheSource
import com.quadevik.mitevel.video.repository.VideoPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import video.VideoApi
import video.VideoDetailRequest
import video.VideoResult

@Route(path = "/video/service")
class VideoServiceImpl : VideoService {

    /**
     * Delegated VideoApi client; it is invoked with () for each request.
     */
    val videoHttpService by ApiHolder(VideoApi::class.java)

    override fun init(context: Context) {
    }

    override fun loadFirstFrameData() {
        CoroutineScope(Dispatchers.IO).launch {
            // Test-and-set: only the caller that flips the flag from false to true continues.
            val acquired = synchronized(VideoServiceImpl.Companion) {
                if (firstFrameLoading) false else { firstFrameLoading = true; true }
            }
            if (!acquired) return@launch
            try {
                // For example, country "us" and lang "en" give the key "us_en_foryou_1_".
                val cacheKey =
                    AppLocalConfigManager.currentCountryLang.country + "_" +
                            AppLocalConfigManager.currentCountryLang.lang + "_" +
                            "foryou" + "_" + 1 + "_";
                val getCachedValue = VideoCategoryCacheSource.getCachedValue(cacheKey)
                if (getCachedValue != "") {
                    return@launch
                }
                // Every VideoPreferences() reads the same persistent store; because the flag is
                // set before the request, a failed or empty response still blocks later attempts.
                if (VideoPreferences().isStartupVideoLoaded) return@launch
                VideoPreferences().isStartupVideoLoaded = true
                val country = AppLocalConfigManager.currentCountryLang.country
                val lang = AppLocalConfigManager.currentCountryLang.lang
                if (country.isEmpty() || lang.isEmpty()) {
                    return@launch
                }
                val start = System.currentTimeMillis()
                val res = videoHttpService().startupForYou(country, lang)
                val duration = System.currentTimeMillis() - start
                when (res) {
                    is ApiResult.Success -> {
                        if (res.response.data == null) {
                            return@launch
                        }
                        res.response.data!!.videos.size
                        // Latency in milliseconds is reported only for a success that carries
                        // data.
                        HttpReportStatEvent(HttpReportStatEvent.Action.CONNECT_SUCCESS).apply {
                            uriKey.set("/v1/video/foryou_startup")
                            durationKey.set(duration)
                        }.reportAll()
                        // Stores the data and the current time as JSON under the key checked
                        // above, so later calls return early while the entry is present.
                        VideoCategoryCacheSource.putCachedValue(
                            cacheKey,
                            getGson().toJson(
                                VideoResult.withCacheTime(res.response.data!!, System.currentTimeMillis())
                            )
                        )

                    }

                    is ApiResult.Failure -> {}
                }
            } finally {
                // Clears the guard on early returns and on exceptions, so later calls can run.
                synchronized(VideoServiceImpl.Companion) { firstFrameLoading = false }
            }
        }

    }


    /**
     * A call made while another detail load runs is dropped, even for a different vid.
     */
    override fun tryLoadVideo(vid: String) {
        ThreadUtil.getIoScope().launch(Dispatchers.IO) {
            val acquired = synchronized(VideoServiceImpl.Companion) {
                if (videoLoading) false else { videoLoading = true; true }
            }
            if (!acquired) return@launch
            try {
                val res  = videoHttpService().videoDetail(VideoDetailRequest(vid = vid))
                when(res) {
                    is ApiResult.Success -> {
                        val data = res.response.data
                        if (data == null) { return@launch }
                        // If getOrderDao returns null, nothing is inserted.
                        DBManager.getOrderDao()?.insert(data.video)
                    }
                    is ApiResult.Failure -> { }
                }
            } catch (e: Exception) {
                // request errors are ignored
            } finally {
                synchronized(VideoServiceImpl.Companion) { videoLoading = false }
            }

        }
    }

    companion object {
        /**
         * In this class these flags are only read and written inside blocks synchronized on the
         * companion.
         */
        var videoLoading = false;
        var firstFrameLoading = false;
    }

    /**
     * Each read builds a new fragment and logs it at error level.
     */
    override val vFragment: VideoListFragment
        get() {
            val fragment = VideoListFragment();
            Log.e("MainFragment", "getVideoFragment fragment=" + fragment);
            return fragment;
        }

}
