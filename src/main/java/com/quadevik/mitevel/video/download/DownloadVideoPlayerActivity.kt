/*
 * Plays a downloaded video in an ExoPlayer view. The two fields are filled from route extras.
 * initViews builds a player only when the DownloadVideo has a store URI and a URL. It caps the
 * bitrate from the video's rate table and publishes the player through PlayerHolder. onPause takes
 * that shared player back out and releases it. Single taps on the view toggle the playback
 * controller.
 */
package com.quadevik.mitevel.video.download

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.fenmero.framework.frame.utils.isWifiConnected
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.video.databinding.ActivityDownloadPlayerBinding
import com.quadevik.mitevel.video.export.data.DownloadVideo
import com.quadevik.mitevel.video.export.data.Video
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import video.player.NoOpPlayerListener
import video.player.PlayerHelper
import video.player.PlayerHolder

@Route(path = "/video/download/player", name = "下载视频播放页面")
class DownloadVideoPlayerActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "extra_vid")
    var videoId: String? = null


    /**
     * When this is null, or its storeUri or derived URL is null, no player is built and the view
     * stays without media.
     */
    @JvmField
    @Autowired(name = "extra_video")
    var downloadVideo: DownloadVideo? = null

    override fun createBinding(): ViewBinding =
        ActivityDownloadPlayerBinding.inflate(layoutInflater)

    override fun initViews() {
        val binding = binding as ActivityDownloadPlayerBinding
        setImmerseLayout(binding.topBar)
        downloadVideo?.let { video ->
            if (video.storeUri != null) {
                val playView = binding.exoPlayerView
                val videoData = Video.fromDownloadVideo(video)
                val videoTitle = video.description
                val videoUrl = videoData.url
                if (videoUrl != null) {
                    val trackSelector = DefaultTrackSelector(playView.context, AdaptiveTrackSelection.Factory())
                    videoData.rates?.let { rx ->
                        val rawPx = if (isWifiConnected() && rx.p720 > 0) {
                            rx.p720
                        } else {
                            rx.p480
                        }
                        // Limit track selection only when the video provides a usable rate
                        if (rawPx > 0) {
                            // setMaxVideoBitrate takes bits per second, so the rate value is
                            // applied as a bitrate as is. The other selection parameters keep
                            // their defaults.
                            val qualityConfig = DefaultTrackSelector.Parameters.Builder(playView.context)
                                .setMaxVideoBitrate(rawPx)
                                .build()
                            trackSelector.setParameters(qualityConfig)
                        }
                    }
                    val player =
                        ExoPlayer.Builder(playView.context)
                            .setTrackSelector(trackSelector)
                            .build().apply {
                                playWhenReady = true
                                setRepeatMode(Player.REPEAT_MODE_OFF)
                                // Keeping content on reset leaves the last frame on screen instead
                                // of blanking the view when the player is reset.
                                playView.setKeepContentOnPlayerReset(true)
                                playView.setUseController(true)
                                PlayerHelper.loadMedia(this, videoUrl, videoData.headers)
                                PlayerHelper.setupFullscreenButton(this, videoTitle, playView)
                            }
                    // Storing the player here is what lets onPause find and release it.
                    PlayerHolder.currentPlayer = player
                    // The !! assumes the PlayerHelper calls above attached the player to the view.
                    // If they did not, this throws NullPointerException.
                    playView.player!!.addListener(NoOpPlayerListener())
                }
            }
        }
        val gestureDetector = GestureDetector(
            binding.exoPlayerView.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (binding.exoPlayerView.isControllerFullyVisible) {
                        binding.exoPlayerView.hideController()
                    } else {
                        binding.exoPlayerView.showController()
                    }
                    // Returning false reports the tap as not consumed by this listener.
                    return false
                }
            })
        // Feeds touches on the player view to the detector so single taps reach the listener
        // above.
        binding.exoPlayerView.setOnTouchListener(GestureTouchListener(gestureDetector))
        // The callback is bound to this activity's lifecycle, so it is dropped when the activity
        // is destroyed. Back always just finishes the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // 释放全局播放器
        PlayerHolder.currentPlayer?.let { player ->
            PlayerHolder.currentPlayer = null
            // The holder is cleared before release so it never points at a released player.
            player.playWhenReady = false
            player.release()
        }
    }
}
