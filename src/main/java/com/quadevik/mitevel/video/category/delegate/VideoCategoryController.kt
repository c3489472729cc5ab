/*
 * Binds Video items into VideoItemBinding rows and, when the saved play type is not ClickPlay,
 * builds an ExoPlayer per row that is stored in PlayerRegistry.players under the adapter position
 * and released when the row is recycled or rebound. The controller passes itself to
 * PlayerStateListener and PlayerProgressListener, and its onReady, onEnded and
 * onPlayWhenReadyChanged methods switch the row between a thumbnail state (thumbnail, play button,
 * mask, description shown) and a playing state (player view shown, the rest hidden). Taps, double
 * taps and button clicks go to the VideoItemListener, and payload binds change only the like
 * views.
 */
package com.quadevik.mitevel.video.category.delegate

import adapter.BaseAdapterDelegate
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.StatusBarUtils
import android.util.Log
import com.fenmero.framework.frame.utils.extensions.gone
import com.fenmero.framework.frame.utils.extensions.visible
import com.fenmero.framework.frame.utils.isNetworkConnected
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.TimeFormatter
import com.quadevik.mitevel.video.R
import com.quadevik.mitevel.video.export.data.LikeStatus
import com.quadevik.mitevel.video.export.data.Video
import com.quadevik.mitevel.video.main.VideoItemListener
import com.quadevik.mitevel.video.repository.VideoPlayType
import com.quadevik.mitevel.video.repository.VideoPreferences
import databinding.VideoItemBinding
import video.player.PlaybackCallback
import videoplayer.PlayerProgressListener
import video.player.PlayerHelper
import com.quadevik.mitevel.news.detail.comment.LikeClickListener
import video.player.PlayerRegistry
import video.player.PlayerStateListener

/**
 * The listener is public, and the click listener classes reach it as delegate.listener, so user
 * actions from every control end up in this one VideoItemListener.
 */
class VideoCategoryController (
    val listener: VideoItemListener,
) : BaseAdapterDelegate<Video, BindingViewHolder<VideoItemBinding>>(), PlaybackCallback<VideoItemBinding> {
    /**
     * The layout is inflated with attachToRoot false because RecyclerView adds the item view to
     * the parent itself; the view is then wrapped as a VideoItemBinding.
     */
    override fun createViewHolder(context: Context, parent: RecyclerView): BindingViewHolder<VideoItemBinding> {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_video_thumbnail, parent, false)
        return BindingViewHolder(
            VideoItemBinding.bind(
                view
            )
        )
    }

    /**
     * The player is looked up by the holder's adapter position at recycle time; when nothing is
     * stored under that key, nothing is released.
     */
    override fun onViewRecycled(holder: BindingViewHolder<VideoItemBinding>) {
        val view = holder as BindingViewHolder<VideoItemBinding>
        val position = holder.bindingAdapterPosition
        val player = PlayerRegistry.players[position]

        // Release the player created for this position
        player?.release()
        // Only ClickPlay mode resets the row to the thumbnail state here; in other modes the next
        // bindItem performs that reset.
        if(VideoPreferences().getVideoPlayType2()==VideoPlayType.ClickPlay.type){
            view.binding.exoPlayerView.visibility=View.GONE
            view.binding.thumbnail.visibility=View.VISIBLE
            view.binding.playerBtn.visibility=View.VISIBLE
            view.binding.maskView.visible()
            view.binding.progressBar.visibility = View.GONE
            view.binding.progressBar.pauseAnimation()
            view.binding.loadingMaskLayer.visibility=View.GONE
            view.binding.videoDescriptionTv.visibility = View.VISIBLE
        }
        // Runs in every play mode, so the reused ImageView goes through ImageLoader.clearImage
        // before it shows another item.
        clearThumbnail(holder)
    }

    override fun onBuffering(player: Player, holder: BindingViewHolder<VideoItemBinding>) {
    }

    override fun onPlayWhenReadyChanged(
        player: Player,
        holder: BindingViewHolder<VideoItemBinding>,
        playWhenReady: Boolean
    ) {
        // Only a change to playWhenReady false alters the row here; the switch to the playing
        // state happens in onReady.
        if(!playWhenReady){
            val position = holder.bindingAdapterPosition
            // Elvis binds tighter than !=, so the position is compared with lastPlayerPair's key,
            // or with -1 when there is no pair. For example, with lastPlayerPair at key 3, a
            // paused row at position 5 returns to the thumbnail while row 3 keeps its player view.
            if(position != PlayerRegistry.lastPlayerPair?.first?:-1){
                holder.binding.exoPlayerView.visibility=View.GONE
                holder.binding.progressBar.visibility = View.GONE
                holder.binding.progressBar.pauseAnimation()
                holder.binding.thumbnail.visibility=View.VISIBLE
                holder.binding.playerBtn.visibility=View.VISIBLE
                holder.binding.maskView.visible()
                holder.binding.loadingMaskLayer.visibility=View.GONE
                holder.binding.videoDescriptionTv.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Switches to the playing state first, then reports onItemClick with the position read now,
     * once for each call of this callback.
     */
    override fun onReady(video:Video,player: Player, holder: BindingViewHolder<VideoItemBinding>) {

        holder.binding.exoPlayerView.visibility=View.VISIBLE
        holder.binding.progressBar.visibility = View.GONE
        holder.binding.progressBar.pauseAnimation()
        holder.binding.thumbnail.visibility=View.GONE
        holder.binding.playerBtn.visibility=View.GONE
        holder.binding.maskView.gone()
        holder.binding.loadingMaskLayer.visibility=View.GONE
        holder.binding.videoDescriptionTv.visibility = View.GONE

        listener.onItemClick(holder.bindingAdapterPosition,video)

    }

    /**
     * On end, return to the same thumbnail state that bindItem sets.
     */
    override fun onEnded(player: Player, holder: BindingViewHolder<VideoItemBinding>) {
        holder.binding.exoPlayerView.visibility=View.GONE
        holder.binding.progressBar.visibility = View.GONE
        holder.binding.progressBar.pauseAnimation()
        holder.binding.thumbnail.visibility=View.VISIBLE
        holder.binding.playerBtn.visibility=View.VISIBLE
        holder.binding.maskView.visible()
        holder.binding.loadingMaskLayer.visibility=View.GONE
        holder.binding.videoDescriptionTv.visibility = View.VISIBLE

        val context = holder.binding.exoPlayerView.context

    }

    override fun onIdle(player: Player, holder: BindingViewHolder<VideoItemBinding>) {
    }

    /**
     * Forwards only the video and the current playback position; the buffered position and the
     * adapter position are not passed on.
     */
    override fun onProgress(
        video:Video,
        player: Player,
        holder: BindingViewHolder<VideoItemBinding>,
        currentPosition: Long,
        bufferedPosition: Long
    ) {
        val position = holder.bindingAdapterPosition
        listener.onPlayProgress(video,currentPosition)
    }

    /**
     * An empty payload list means a full rebind through bindItem; otherwise only the like icon,
     * like listener and count are touched.
     */
    override fun bindItemWithPayloads(holder: BindingViewHolder<VideoItemBinding>, item: Video, payloads: List<Any>) {

        if (payloads.isEmpty()) {
            bindItem(holder, item)
        } else {

            // Only the first payload is read; later payloads and any payload that is not a Bundle
            // are ignored.
            val data = payloads[0]

            if (data is Bundle) {
                if (data.containsKey("likeStatus")) {
                    // Any status other than LIKED only swaps the icon and keeps whatever listener
                    // is attached. For example, Bundle{likeStatus=LIKED, likeCount=12} shows the
                    // liked icon, clears the click listener and sets the count text to "12".
                    if (data.getInt("likeStatus",0) == LikeStatus.LIKED.status) {
                        // 已经点赞了就不可再点
                        holder.binding.videoLikeCl.setOnClickListener(null)
                        holder.binding.videoLikeIv.setImageResource(com.quadevik.mitevel.base.R.mipmap.ic_news_liked_v2)
                    } else {
                        holder.binding.videoLikeIv.setImageResource(com.quadevik.mitevel.base.R.mipmap.ic_news_unliked_v2)
                    }
                }
                // The count key is checked separately from the status key, so a Bundle may carry
                // either one alone.
                if (data.containsKey("likeCount")) {
                    val likeCount = data.getInt("likeCount",0)
                    holder.binding.videoLikeTv.text = likeCount.toString()
                }
            }
        }
    }

    /**
     * The suppression covers setting a touch listener on exoPlayerView that never calls
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bindItem(holder: BindingViewHolder<VideoItemBinding>, item: Video) {

        // Every bind starts from the thumbnail state because holders are reused and may still show
        // a previous item's player.
        holder.binding.exoPlayerView.visibility=View.GONE
        holder.binding.thumbnail.visibility=View.VISIBLE
        holder.binding.playerBtn.visibility=View.VISIBLE
        holder.binding.maskView.visible()
        holder.binding.progressBar.visibility = View.GONE
        holder.binding.progressBar.pauseAnimation()
        holder.binding.videoDescriptionTv.visibility = View.VISIBLE

        holder.binding.videoLikeTv.text = item.likeCount.toString()
        holder.binding.videoDescriptionTv.text = item.description


        // showTime only decides whether the time label appears; the text comes from item.time,
        // treated as seconds and multiplied by 1000L into milliseconds, so a time of 90 becomes
        // 90000.
        val duration = item.showTime
        if (duration > 0) {
            holder.binding.videoTimeTv.visible()
            holder.binding.videoTimeTv.text = TimeFormatter.toShortTimeAgo(item.time * 1000L)
        } else {
            holder.binding.videoTimeTv.gone()
        }

        // Loading thumbnail scaled to the screen width
        val thumbnail = item.thumbnail
        if (thumbnail != null) {
            val url = thumbnail.url
            // The target height is the screen width times 400 divided by dpToPx(200f); for
            // example, a 1080-pixel width with dpToPx(200f) returning 600 gives 720. With a null
            // thumbnail, nothing is loaded.
            ImageLoader.loadWithTransition(
                url = url,
                imageView = holder.binding.thumbnail,
                height = StatusBarUtils.getCurrentScreenWidth() * 400 / StatusBarUtils.dpToPx(200f)
            )
        }

        // If no download URL is present then hide download button
        // rest of player elements will still be functional
        if (item.downloadUrl.isNullOrEmpty()) {
            holder.binding.videoDownloadLl.visibility = View.GONE

        } else {
            holder.binding.videoDownloadLl.visibility = View.VISIBLE
        }

        // In click-to-play mode no player is built here; a tap on the container opens the video
        // through ItemPlayClickListener.
        if(VideoPreferences().getVideoPlayType2()==VideoPlayType.ClickPlay.type){
            holder.binding.videoContainer.setOnClickListener(ItemPlayClickListener(holder,this,item))

        }else{

            // Outside ClickPlay mode, a fresh player is built on every bind, so rebinding the same
            // position replaces that position's player.
            val players = PlayerRegistry.players
            val playerView = holder.binding.exoPlayerView
            val videoUrl = item.url

            // With no video URL, no player is built and the row stays in the thumbnail state set
            // above.
            if (videoUrl != null) {
                val trackSelector = DefaultTrackSelector(playerView.context, AdaptiveTrackSelection.Factory())

                val rates = item.rates
                if (rates != null) {
                    // The 720p rate is used only when a network is connected and the item gives it
                    // a positive value; otherwise the 480p rate is used. For example, p720=2000000
                    // and p480=800000 cap the bitrate at 2000000 while connected, and with p720=0
                    // the cap is 800000.
                    val rate =
                        if (isNetworkConnected() && rates.p720 > 0) rates.p720
                        else rates.p480

                    // A chosen rate of zero or less sets no cap, so the selector keeps its default
                    // parameters.
                    if (rate > 0) {
                        val qualityParameters = DefaultTrackSelector.Parameters.Builder(playerView.context)
                            .setMaxVideoBitrate(rate)
                            .build()
                        trackSelector.setParameters(qualityParameters)
                    }
                }

                val newPlayer = ExoPlayer.Builder(playerView.context)
                    .setTrackSelector(trackSelector)
                    .build().apply {
                    playWhenReady = VideoPreferences().getVideoPlayType2() == VideoPlayType.ClickPlay.type
                    repeatMode = Player.REPEAT_MODE_OFF
                    // Keeping content on reset leaves the last frame or artwork on screen when the
                    // player is reset, instead of a blank view.
                    playerView.setKeepContentOnPlayerReset(true)
                    playerView.useController = true
                    PlayerHelper.loadMedia(this, videoUrl, item.headers)
                    PlayerHelper.setupFullscreenButton(this, item.description, playerView)
                }
                // Any player already stored under this position is released before the new one
                // takes its key, so each position holds at most one player from this delegate.
                val oldPlayer = players[holder.bindingAdapterPosition]
                oldPlayer?.release()
                players.remove(holder.bindingAdapterPosition)
                players[holder.bindingAdapterPosition] = newPlayer
                // lastPlayerPair marks the most recently built player; onPlayWhenReadyChanged
                // leaves that row's player view visible when it pauses.
                PlayerRegistry.lastPlayerPair = Pair(holder.bindingAdapterPosition,newPlayer)

                // Fetching controller progress updates
                val controllerView =
                    playerView.findViewById<StyledPlayerControlView>(com.google.android.exoplayer2.ui.R.id.exo_controller)
                // The controller is found by ExoPlayer's exo_controller id, and its progress
                // updates go to a PlayerProgressListener that holds this controller, the item, the
                // new player and the holder.
                controllerView.setProgressUpdateListener(
                    PlayerProgressListener(
                        this@VideoCategoryController,
                        item,
                        newPlayer,
                        holder
                    )
                )

                // The state listener is added to whatever player the view holds at this point, so
                // the view must already have a player attached here, or the !! throws a
                // NullPointerException.
                playerView.player!!.addListener(
                    PlayerStateListener(
                        newPlayer,
                        playerView,
                        holder,
                        item,
                        this@VideoCategoryController
                    )
                )
            }
        }
        // The share, download and toolbar listeners are set in every play mode and replace those
        // from a previous bind.
        holder.binding.videoShareLl.setOnClickListener(
            ShareClickListener(
                holder,
                this,
                item
            )
        )
        // The position is read at tap time, so the callback gets the row's current position even
        // after items have moved.
        holder.binding.videoDownloadLl.setOnClickListener {
            listener.onItemLike(holder.bindingAdapterPosition, item)

        }
        // The toolbar reuses ItemPlayClickListener, which reports onItemShare.
        holder.binding.videoToolbarCl.setOnClickListener(
            ItemPlayClickListener(
                holder,
                this,
                item
            )
        )

        // Removing old copy of click listener
        holder.binding.loadingMaskLayer.setOnClickListener(null)

        // A new detector is built on each bind for this row's holder and item. Because
        // GestureTouchListener consumes every touch, the player view's own touch handling does not
        // run, and VideoGestureListener shows and hides the controller itself.
        val gestureDetector =
            GestureDetector(holder.binding.exoPlayerView.context, VideoGestureListener(holder,this,item))
        holder.binding.exoPlayerView.setOnTouchListener(GestureTouchListener(gestureDetector ))

        // Only the UNLIKED status gets a LikeClickListener; any other status value is shown as
        // liked with no click action.
        if (item.likeStatus == LikeStatus.UNLIKED.status) {
            holder.binding.videoLikeIv.setImageResource(com.quadevik.mitevel.base.R.mipmap.ic_news_unliked_v2)
            holder.binding.videoLikeCl.setOnClickListener(
                LikeClickListener(holder, this, item)
            )
        } else {
            // 已经点赞了就不可再点
            holder.binding.videoLikeCl.setOnClickListener(null)
            holder.binding.videoLikeIv.setImageResource(com.quadevik.mitevel.base.R.mipmap.ic_news_liked_v2)
        }
    }

    /**
     * The holder is cast to a VideoItemBinding holder without checking the binding type, so
     * passing any other kind of holder fails with a ClassCastException.
     */
    fun clearThumbnail(holder: RecyclerView.ViewHolder) {
        val binding = (holder as BindingViewHolder<VideoItemBinding>).binding
        val thumbnail = binding.thumbnail

        ImageLoader.clearImage(thumbnail)
    }

    // region Private Classes

    class VideoGestureListener(private val holder: BindingViewHolder<VideoItemBinding>,
                                               private val controller: VideoCategoryController,
                                               private val item: Video) : GestureDetector.SimpleOnGestureListener() {

        /**
         * Fires only after the double-tap timeout passes without a second tap, so it never runs
         * for a double tap. The controller and the description are toggled together: both are
         * hidden when the controller is fully visible, and otherwise both are shown.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            Log.d("VideoCategoryController", "onSingleTapConfirmed() -> Tag $e")
            val controllerVisible = holder.binding.exoPlayerView.isControllerFullyVisible

            val view = holder.binding
            if (controllerVisible) {

                view.exoPlayerView.hideController()
                view.videoDescriptionTv.visibility = View.GONE

            } else {
                view.exoPlayerView.showController()
                view.videoDescriptionTv.visibility = View.VISIBLE
            }
            return false
        }

        /**
         * The like status checked is the one on the item captured at bind time; an already liked
         * item consumes the double tap with no animation and no callback.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            val video = item
            if (video.likeStatus == LikeStatus.LIKED.status) {
                return true
            }
            Log.d("VideoCategoryController", "onDoubleTap() -> Tag ${e.toString()}")
            holder.binding.likeAnimView.visibility = View.VISIBLE
            // The added listener hides likeAnimView again when the animation ends or is cancelled.
            holder.binding.likeAnimView.addAnimatorListener(DoubleTapAnimationListener(holder))
            holder.binding.likeAnimView.playAnimation()
            // Reports onItemDownload with the position read at tap time.
            controller.listener.onItemDownload(holder.bindingAdapterPosition, video)
            return true
        }

        /**
         * Returning true consumes every down, move and up event that is part of the double tap.
         */
        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            Log.d("VideoCategoryController", "onDoubleTapEvent() -> Tag ${e.toString()}")
            return true
        }

        /**
         * Hides likeAnimView on end or cancel, so the animation view does not stay over the
         * player; start and repeat need no action.
         */
        class DoubleTapAnimationListener(private val holder: BindingViewHolder<VideoItemBinding>) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                holder.binding.likeAnimView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                holder.binding.likeAnimView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }
    }

    /**
     * Behaves the same as DoubleTapAnimationListener: likeAnimView is hidden once its animation
     * ends or is cancelled.
     */
    class LikeAnimationListener(private val holder: BindingViewHolder<VideoItemBinding>) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            holder.binding.likeAnimView.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
            holder.binding.likeAnimView.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }


}
