/*
 * Holds the video screen's state and turns VideoListAction values into work that changes it.
 * handleAction sends each load action to a closure launched in viewModelScope, and
 * getVideoCategory and the preload methods start their own coroutines. Loaders and reducers in
 * this package come back through updateState and readState, which go through setState and
 * withState. Like and report actions go ahead only for a signed-in user and otherwise open the
 * login route. Besides viewModelScope, the class is itself a CoroutineScope on the IO dispatcher.
 */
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
import androidx.activity.t_2
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.user.export.UserService
import java.util.concurrent.atomic.AtomicReference
import router.RouterHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import adconfig.RemoteConfigImpl
import mitevel.store.AppPrefs
import video.VideoApi

class VideoViewModel(initialState: VideoViewState) :
    MviViewModel<VideoViewState, VideoListAction, BaseEffect>(initialState), CoroutineScope {

    /**
     * SupervisorJob lets one child coroutine fail without cancelling its siblings. This scope is
     * separate from viewModelScope.
     */
    override val coroutineContext: CoroutineContext =
        CoroutineScope(SupervisorJob() + Dispatchers.IO).coroutineContext
    val tag = "video_view"

    /**
     * Both services are resolved on first use. userService supplies the user id that gates
     * ReportVideo, and loginService the login check for LikeVideo.
     */
    internal val userService by lazy { t_2.g(UserService::class.java) }
    private val loginService by lazy { t_2.g(LoginService::class.java) }
    internal val videoApi by ApiHolder(VideoApi::class.java)

    /** The loaders and reducers of this package change the state through here. */
    internal fun updateState(reducer: VideoViewState.() -> VideoViewState) = setState(reducer)

    /** Reads the state after the changes queued before it. */
    internal fun readState(action: (VideoViewState) -> Unit) = withState(action)

    /**
     * Mavericks builds the view model through this factory: the first state is a default
     * VideoViewState, and create wraps whatever state it is given.
     */
    companion object Factory : MavericksViewModelFactory<VideoViewModel, VideoViewState> {
        override fun initialState(viewModelContext: ViewModelContext): VideoViewState = VideoViewState()
        override fun create(
            viewModelContext: ViewModelContext,
            state: VideoViewState
        ): VideoViewModel = VideoViewModel(state)
    }

    /**
     * Launches a category preload in the caller's scope, so cancelling that scope stops it. The
     * flag is computed once before launch: a minimum of 300 with an average of 450 gives true,
     * while an average of 0 gives false whatever the minimum. A null requestRecId is passed on as
     * an empty string.
     */
    internal fun preloadActionVideoList(
        coroutineScope: CoroutineScope,
        category: String,
        categoryKey: String,
        page: Int,
        requestRecId: String?
    ) {
        val minTime = RemoteConfigImpl.preloadElapsedTime
        val elapsed = AppPrefs.Timing.averageDuration
        // true only when a duration was recorded and it reaches the configured minimum
        val reachedMinTime = elapsed > 0 && elapsed >= minTime
        coroutineScope.launch {
            VideoViewModelPreloadCategoryVideoListClosure(
                page, reachedMinTime, this@VideoViewModel, requestRecId ?: "", category, categoryKey
            ).invoke(this)
        }
    }

    /**
     * Uses the same gate as preloadActionVideoList, but for the next For You page, which
     * preloadForYouList loads inside the launched coroutine.
     */
    internal fun preloadNextForYouList(
        coroutineScope: CoroutineScope,
        page: Int,
        requestRecId: String?
    ) {
        val minTime = RemoteConfigImpl.preloadElapsedTime
        val elapsed = AppPrefs.Timing.averageDuration
        // true only when a duration was recorded and it reaches the configured minimum
        val reachedMinTime = elapsed > 0 && elapsed >= minTime
        coroutineScope.launch {
            preloadForYouList(page, reachedMinTime, requestRecId ?: "")
        }
    }

    /**
     * A non-null country replaces the configured country language for this call only. The stored
     * value is not changed here, and the chosen value is wrapped in an AtomicReference for the IO
     * closure.
     */
    fun getVideoCategory(country: CountryLangEntity? = null) {
        country.toString()
        var currentCountryLang = AppLocalConfigManager.currentCountryLang
        if (country != null) {
            currentCountryLang = country
        }
        // The category reducer is queued before the IO job starts; the job reads
        // the state it needs inside the coroutine.
        setState(VideoViewModelGetVideoCategoryClosure)
        // Runs on the IO dispatcher inside viewModelScope, so the job ends when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            VideoViewModelGetVideoCategoryClosure2(AtomicReference(currentCountryLang), this@VideoViewModel)
                .invoke(this)
        }
    }

    /**
     * Load actions each start an independent coroutine in viewModelScope, so two quick loads can
     * overlap and finish in either order.
     */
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
                    VideoViewModelGetActionVideoForYouListClosure(
                        this@VideoViewModel,
                        action.recId,
                        action.page,
                        action.refresh
                    ).invoke(this)
                }
            }
            is VideoListAction.LoadVideoForYouList -> {
                viewModelScope.launch {
                    VideoViewModelGetLoadVideoForYouListClosure(
                        this@VideoViewModel,
                        action.recId,
                        action.page,
                        action.refresh
                    ).invoke(this)
                }
            }
            is VideoListAction.LoadVideoList -> {
                viewModelScope.launch {
                    VideoViewModelGetLoadVideoListClosure(
                        this@VideoViewModel,
                        action.category,
                        action.recId,
                        action.page,
                        action.refresh
                    ).invoke(this)
                }
            }
            is VideoListAction.LoadCategory -> {
                viewModelScope.launch {
                    VideoViewModelGetActionVideoListClosure(
                        this@VideoViewModel,
                        action.category,
                        action.recId,
                        action.page,
                        action.refresh
                    ).invoke(this)
                }
            }
            is VideoListAction.LikeVideo -> {
                // Signed-out users are sent to the login route with /video/detail as the origin,
                // and the like is not sent.
                if (!loginService.isLoggedIn(ContextUtils.getAppContext())) {
                    RouterHelper.instance().build("/login/main")
                        .withString("extra_from", "/video/detail")
                        .navigation()
                } else {
                    val vid = action.vid
                    val recId = action.recId
                    val likeStatus = action.likeStatus
                    // withState hands the closure the state after any queued updates. A missing
                    // recId becomes an empty string.
                    withState(VideoViewModelLikeVideoClosure(likeStatus, this, vid, recId ?: ""))
                }
            }
            is VideoListAction.ReportVideo -> {
                // Here a user id of null or 0 counts as signed out, which is a different check
                // from the one LikeVideo uses.
                if (userService.getUserId() == null || userService.getUserId() == 0L) {
                    val bundle = Bundle()
                    RouterHelper.instance().build("/login/main")
                        .withString("extra_from", "/video/detail")
                        .navigation()
                } else {
                    val recId = action.recId
                    val video = action.video
                    // Both recId and video must be present. If either is null, the report is
                    // skipped silently.
                    if (recId != null && video != null) {
                        viewModelScope.launch { reportVideo(recId, video) }
                    }
                }
            }
        }
    }
}
