/*
 * Drives the video detail screen by turning each VideoDetailAction into coroutine work and state
 * updates. A GetVideo action shows the locally stored copy of the video first, then fetches fresh
 * details from the server, stores them, saves them to the database and starts loading related
 * videos. Reporting and liking first check that the user is logged in, and send the user to the
 * login route if not. The like and report logic lives in closure classes in this package, which
 * change state through updateState.
 */
package com.quadevik.mitevel.video.detail

import androidx.activity.t_2

import adconfig.AdRemoteConfig

import network.ApiResult

import com.fenmero.ads.admob.NativeAdManager
import com.fenmero.framework.frame.mvi.MviViewModel
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.user.export.UserService
import com.quadevik.mitevel.video.export.data.Video

import router.RouterHelper

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

import video.VideoRelatedRequest
import video.VideoApi
import video.VideoDetailRequest

/**
 * 视频详情ViewModel
 */
class VideoDetailViewModel (
    initialState: VideoDetailState
) : MviViewModel<VideoDetailState, VideoDetailAction, BaseEffect>(initialState) ,CoroutineScope{
    /**
     * Backs coroutineContext, so the ViewModel itself is a CoroutineScope. The SupervisorJob keeps
     * one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob()+ Dispatchers.IO)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Holds a function rather than an API object, so each request calls videoApiProvider() to get
     * the VideoApi.
     */
    internal val videoApiProvider: () -> VideoApi by ApiHolder(VideoApi::class.java)

    internal val userService: UserService by lazy {
        t_2.g(UserService::class.java)
    }
    private val loginService: LoginService by lazy {
        t_2.g(LoginService::class.java)
    }

    /** The closures of this package change the state through here. */
    internal fun updateState(reducer: VideoDetailState.() -> VideoDetailState) = setState(reducer)

    /**
     * Every branch returns at once. Network and database work runs in launched coroutines.
     */
    override fun handleAction(action: VideoDetailAction) {
        when(action){
            is VideoDetailAction.Idle ->{
               viewModelScope.launch(Dispatchers.IO) {
                   // Asks for one native ad per entry in the detail placer config. The callback
                   // then replaces the ads in state with the loaded list.
                   NativeAdManager.loadNativeAdsAsync(AdRemoteConfig.nativeAdVideoDetailPlacer.size) { nativeAdList ->
                       setState { copy(ads = nativeAdList) }
                   }
               }
            }
            is VideoDetailAction.GetVideo -> {
                val recId = action.recId
                val vid = action.vid
                viewModelScope.launch{
                withContext(Dispatchers.IO) {
                    // Show the cached copy first, then refresh it from the server
                    val orderDao = DBManager.getOrderDao()
                    // A null DAO or a video that is not cached skips this early display. The
                    // cached copy takes the action's recId so it matches the refreshed copy.
                    var video = orderDao?.findByVideoId(vid)
                    video = video?.copy(recId = recId)
                    if (video != null)
                        setState { copy(videoInfo = video) }
                    // A null vid is sent as an empty string.
                    when (val result = videoApiProvider().videoDetail(VideoDetailRequest(vid ?: ""))) {
                        is ApiResult.Success -> {
                            // Success with null data and a Failure both leave state unchanged, so
                            // any cached copy stays on screen.
                            result.response.data?.let { detailResult ->
                                var videoData = detailResult.video.copy(recId = recId)
                                // Launched separately so that the state update and the database
                                // insert below do not wait for the related-videos request.
                                viewModelScope.launch {
                                    getVideoRelated(videoData)
                                }
                                setState {
                                    copy(
                                        videoInfo = videoData
                                    )
                                }
                                // Saving the refreshed video means the next GetVideo for this vid
                                // can show it right away.
                                DBManager.getOrderDao()?.insert(videoData)
                            }
                        }

                        is ApiResult.Failure -> {

                        }
                    }
                }
                }
            }

            is VideoDetailAction.GetVideoRelated -> {
                val video = action.video
                viewModelScope.launch{
                    video?.let { getVideoRelated(it) }
                }
            }

            is VideoDetailAction.ReportVideo -> {
                // A null or zero user id counts as logged out. In that case the user goes to the
                // login route with this screen as the origin, and no report is sent.
                if (userService.getUserId() ==null || userService.getUserId()==0L){
                    RouterHelper.getInstance().build("/login/main")
                        .withString("extra_from","/video/detail")
                        .navigation()
                    return
                }
                val video = action.video
                val recId = action.recId
                viewModelScope.launch {
                    reportVideo(video, recId)
                }
            }

            is VideoDetailAction.SetVideo -> {
                var video = action.video
                setState { copy(videoInfo = video) }
            }
            is VideoDetailAction.LikeVideo -> {
                val id = action.recId
                val like = action.likeStatus
                // Liking is gated by a different check than reporting. It uses
                // loginService.isLoggedIn rather than the user id.
                if (!loginService.isLoggedIn(ContextUtils.getAppContext())) {
                    RouterHelper.getInstance().build("/login/main")
                        .withString("extra_from", "/video/detail")
                        .navigation()
                    return
                }
                // withState hands the current state to the closure built by likeVideo.
                withState(likeVideo(like, id))
            }
        }
    }

    private fun likeVideo(likeStatus: Int, recId: String): (VideoDetailState) -> Unit =
        VideoDetailViewModelLikeVideoClosure(this, likeStatus, recId)

    private suspend fun reportVideo(video: Video, recId: String) {
        // The ViewModel is passed as the receiver scope for the report closure.
        VideoDetailViewModelReportVideoClosure(this, recId, video).invoke(this)
    }

    private suspend fun getVideoRelated(video: Video) {

        when (val result = videoApiProvider().relatedVideos(VideoRelatedRequest(video.videoId))) {
            is ApiResult.Success -> {
                if ( result.response.data != null) {
                    val list = mutableListOf<Video>()

                    result.response.data!!.videos.forEach {
                        // Every related video is tagged with the recId from the related response,
                        // not the recId of the detail video.
                        list.add(it.copy(recId = result.response.data!!.recId))
                    }

                        // Replaces the whole related list. An empty response list clears it.
                        setState { copy(relatedVideos = list) }
                }
            }

            is ApiResult.Failure -> {

            }
        }
    }
}
