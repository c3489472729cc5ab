package com.quadevik.mitevel.video.category

import android.os.Bundle
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.fenmero.framework.frame.mvi.MviViewModel
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.local.data.CountryLangEntity
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.user.export.UserService
import router.RouterHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import adconfig.RemoteConfigImpl
import mitevel.store.AppPrefs
import video.VideoApi

/**
 * Turns each VideoListAction into a coroutine job that reads the current state. Also a
 * CoroutineScope of its own, separate from viewModelScope.
 */
class VideoViewModel(initialState: VideoViewState) :
    MviViewModel<VideoViewState, VideoListAction, BaseEffect>(initialState), CoroutineScope {

    /**
     * SupervisorJob keeps one failed child from cancelling the others; launches on this scope
     * default to the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext =
        CoroutineScope(SupervisorJob() + Dispatchers.IO).coroutineContext
    override val tag = "video_view"

    private val userService by lazyServiceImplSingleton<UserService>()
    private val loginService by lazyServiceImpl<LoginService>()
    private val videoHttpService by ApiHolder(VideoApi::class.java)

    companion object Factory : MavericksViewModelFactory<VideoViewModel, VideoViewState> {
        // The context is ignored: every instance starts from a default VideoViewState.
        override fun initialState(viewModelContext: ViewModelContext): VideoViewState = VideoViewState()
        override fun create(
            viewModelContext: ViewModelContext,
            state: VideoViewState
        ): VideoViewModel = VideoViewModel(state)
    }

    /**
     * The elapsed-time check runs on the calling thread before launching, so the body gets a fixed
     * flag. E.g. minimum 300 and average 450 gives true; an average of 0 gives false whatever the
     * minimum.
     */
    internal fun preloadCategoryVideoList(
        coroutineScope: CoroutineScope,
        videoSource: String?,
        token: String?,
        page: Int,
        pageSize: String?
    ) {
        val minTime = RemoteConfigImpl.getPreloadElapsedTimeValue2()
        val elapsed = AppPrefs.timing.averageDuration()
        // true only when a duration was recorded and it reaches the configured minimum
        val reachedMinTime = elapsed > 0 && elapsed >= minTime
        coroutineScope.launch {
            preloadCategoryVideoListBody(
                page, reachedMinTime, this@VideoViewModel, pageSize, videoSource, token
            )
        }
    }

    /**
     * Same gating as preloadCategoryVideoList, without source or token.
     */
    internal fun preloadVideoForYouList(
        coroutineScope: CoroutineScope,
        page: Int,
        pageSize: String?
    ) {
        val minTime = RemoteConfigImpl.getPreloadElapsedTimeValue2()
        val elapsed = AppPrefs.timing.averageDuration()
        // true only when a duration was recorded and it reaches the configured minimum
        val reachedMinTime = elapsed > 0 && elapsed >= minTime
        coroutineScope.launch {
            preloadVideoForYouListBody(
                page, reachedMinTime, this@VideoViewModel, pageSize
            )
        }
    }

    fun getVideoCategory(country: CountryLangEntity? = null) {
        country.toString()
        // An explicit country overrides the stored current country and language; null keeps the
        // stored one.
        var currentCountryLang = AppLocalConfigManager.getCurrentCountryLang()
        if (country != null) {
            currentCountryLang = country
        }
        // The category reducer is queued before the IO job starts; the job reads state via
        // getState() inside the coroutine.
        setState(getVideoCategoryReducer)
        viewModelScope.launch(Dispatchers.IO) {
            getVideoCategoryJob(currentCountryLang, getState())
        }
    }

    override fun handleAction(action: VideoListAction) {
        when (action) {
            is VideoListAction.GetVideoCategoryByRegion -> {
                getVideoCategory(action.country)
            }
            is VideoListAction.GetVideoCategory -> {
                getVideoCategory()
            }
            is VideoListAction.Load -> {
                viewModelScope.launch {
                    getActionVideoForYouListJob(
                        getState(),
                        action.recId,
                        action.refresh,
                        action.page
                    )
                }
            }
            is VideoListAction.LoadVideoForYouList -> {
                viewModelScope.launch {
                    getLoadVideoForYouListJob(
                        getState(),
                        action.recId,
                        action.refresh,
                        action.page
                    )
                }
            }
            is VideoListAction.LoadVideoList -> {
                viewModelScope.launch {
                    getLoadVideoListJob(
                        getState(),
                        action.recId,
                        action.refresh,
                        action.page,
                        action.category
                    )
                }
            }
            is VideoListAction.LoadCategory -> {
                viewModelScope.launch {
                    getActionVideoListJob(
                        getState(),
                        action.recId,
                        action.refresh,
                        action.page,
                        action.category
                    )
                }
            }
            is VideoListAction.LikeVideo -> {
                val homeId = ContextUtils.context
                // Liking needs a logged-in user; otherwise the login page opens, tagged as coming
                // from the video detail route, and the like is dropped.
                if (!loginService.isLoggedIn(ContextUtils.getAppContext())) {
                    RouterHelper.instance().build("/login/main")
                        .withString("extra_from", "/video/detail")
                        .navigation()
                } else {
                    val vid = action.vid
                    val recId = action.recId
                    val likeStatus = action.likeStatus
                    runAction {
                        likeVideoJob(likeStatus, getState(), vid, recId)
                    }
                }
            }
            is VideoListAction.ReportVideo -> {
                // Reporting checks the user id instead: null or 0 counts as logged out and opens
                // login.
                if (userService.getUserId() == null || userService.getUserId() == 0L) {
                    val bundle = Bundle()
                    RouterHelper.instance().build("/login/main")
                        .withString("extra_from", "/video/detail")
                        .navigation()
                } else {
                    viewModelScope.launch {
                        reportVideoJob(getState(), null, null)
                    }
                }
            }
        }
    }
}
