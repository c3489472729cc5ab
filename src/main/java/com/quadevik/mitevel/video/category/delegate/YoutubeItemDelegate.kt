/*
 * Binds Video items to a RecyclerView row that holds a thumbnail, like/share/download controls and
 * an embedded YouTube player view. bindItem first resets the views that playback may have changed,
 * since a holder may still show an earlier item. It then fills in text and the image and
 * initializes the player only once per view, tracked by the view's plain tag. The PlayerListener
 * is stored under a keyed tag so that later binds can point it at the new item with rebind.
 * PlayerListener swaps the thumbnail for the player once playback starts and reports progress, and
 * FullscreenListener moves the fullscreen view to the window root and forces landscape.
 * bindItemWithPayloads updates only the like state and count, and onViewRecycled restores the
 * thumbnail state, pauses and rewinds the player, and releases the image.
 */
package com.quadevik.mitevel.video.category.delegate

import android.annotation.SuppressLint
import android.animation.Animator
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.fenmero.framework.frame.utils.extensions.gone
import com.fenmero.framework.frame.utils.extensions.visible
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.TimeFormatter
import com.quadevik.mitevel.news.detail.DetailClickListener
import com.quadevik.mitevel.video.R as VideoR
import com.quadevik.mitevel.video.export.data.LikeStatus
import com.quadevik.mitevel.video.export.data.SourceType
import com.quadevik.mitevel.video.export.data.Video
import com.quadevik.mitevel.video.main.VideoItemListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener as YouTubeFullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import adapter.BaseAdapterDelegate
import pe.ItemYoutubeThumbnailBinding

/**
 * listener is public because the click listener classes in this package call it directly.
 */
class YoutubeItemDelegate(
    private val activity: FragmentActivity,
    val listener: VideoItemListener
) : BaseAdapterDelegate<Video, BindingViewHolder<ItemYoutubeThumbnailBinding>>() {

    /**
     * Restores thumbnail, play button, mask and description, and stops the progress animation,
     * undoing what PlayerListener.onStateChange hides when a previous item was playing in this
     * holder.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bindItem(holder: BindingViewHolder<ItemYoutubeThumbnailBinding>, item: Video) {
        val binding = holder.binding

        binding.thumbnail.visibility = View.VISIBLE
        binding.playerBtn.visibility = View.VISIBLE
        binding.maskView.visible()
        binding.progressBar.apply {
            visibility = View.GONE
            cancelAnimation()
        }
        binding.videoDescriptionTv.visibility = View.VISIBLE
        binding.videoLikeTv.text = item.likeCount.toString()
        binding.videoDescriptionTv.text = item.description
        // showTime only decides visibility; the text comes from time, which is read as seconds, so
        // 90 becomes 90000 ms.
        if (item.showTime > 0) {
            binding.videoTimeTv.visible()
            binding.videoTimeTv.text = TimeFormatter.toShortTimeAgo(item.time * 1000L)
        } else {
            binding.videoTimeTv.gone()
        }

        item.thumbnail?.let {
            // The third argument is screen width * 400 / pixels of 200dp; for example, 1080 px
            // wide at density 2.75 gives 1080 * 400 / 550 = 785 after integer division.
            ImageLoader.loadWithTransition(
                it.url,
                binding.thumbnail, StatusBarUtils.getCurrentScreenWidth() * 400 / StatusBarUtils.dpToPx(200f).toInt()
            )
        }

        if (item.downloadUrl.isNullOrEmpty()) {
            binding.videoDownloadLl.visibility = View.GONE
        } else {
            binding.videoDownloadLl.visibility = View.VISIBLE
        }

        // This check runs after the downloadUrl check and overrides it, so YouTube-sourced items
        // never show the download row, even when they have a URL.
        if (item.sourceType == SourceType.YOUTUBE.type) {
            binding.videoDownloadLl.gone()
        }

        // This runs on every bind; adding the same view again has no effect, because the lifecycle
        // registry keeps one entry per observer.
        activity.lifecycle.addObserver(binding.youtubePlayerView)
        // A view set up on an earlier bind keeps its player listener; it is pointed at this item.
        (binding.youtubePlayerView.getTag(VideoR.id.youtube_player_view) as? PlayerListener)?.rebind(item)
        // The tag marks a player view that has already been initialized.
        var initialized = false
        // The plain tag and the keyed tag are separate slots; the plain tag must only ever hold a
        // Boolean, or this cast throws.
        if (binding.youtubePlayerView.tag != null) {
            initialized = binding.youtubePlayerView.tag as Boolean
        }
        if (!initialized) {
            val options = run {
                val builder = IFramePlayerOptions.Builder()
                // The value 1 enables the iframe player's own controls and its fullscreen button.
                builder.controls(1)
                builder.fullscreen(1)
                builder.build()
            }

            // Added only on first initialization, which is enough because a player view always
            // belongs to this same holder.
            binding.youtubePlayerView.addFullscreenListener(FullscreenListener(holder, this))
            val playerListener = PlayerListener(holder, this, item)
            // The listener is stored before initialize, so later binds can still rebind it even if
            // initialize throws.
            binding.youtubePlayerView.setTag(VideoR.id.youtube_player_view, playerListener)
            try {
                binding.youtubePlayerView.initialize(playerListener, options)
            } catch (ex: Throwable) {
                // Initialization failures are ignored; the thumbnail stays visible.
            }
            // This is set even after a failed initialize, so that view is never initialized again.
            binding.youtubePlayerView.tag = true
        }

        // Clicks read bindingAdapterPosition at click time, so the value reflects later moves; it
        // is NO_POSITION (-1) once the row is removed.
        binding.videoContainer.setOnClickListener {
            listener.onItemShare(holder.bindingAdapterPosition, item)
        }

        binding.videoShareLl.setOnClickListener(ItemActionClickListener(holder, this, item))
        // The download row's click goes to ItemClickListener, which reports onItemLike.
        binding.videoDownloadLl.setOnClickListener(ItemClickListener(holder, this, item))
        binding.videoToolbarCl.setOnClickListener {
            listener.onItemShare(
                holder.bindingAdapterPosition,
                item
            )
        }

        binding.loadingMaskLayer.setOnClickListener(null)
        // Only UNLIKED gets a like click listener; every other status shows the liked icon and
        // clicks do nothing.
        if (item.likeStatus == LikeStatus.UNLIKED.status) {
            binding.videoLikeIv.setImageResource(R.mipmap.ic_news_unliked_v2)
            binding.videoLikeCl.setOnClickListener(LikeClickListener(holder, this, item))
        } else {
            binding.videoLikeCl.setOnClickListener(null)
            binding.videoLikeIv.setImageResource(R.mipmap.ic_news_liked_v2)
        }
    }

    override fun createViewHolder(
        context: Context,
        parent: RecyclerView
    ): BindingViewHolder<ItemYoutubeThumbnailBinding> {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(
            VideoR.layout.item_youtube_thumbnail,
            parent, false
        )

        // Fails on the first missing child view, as generated view bindings do.
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The root must be a ConstraintLayout, and the children must follow the order of the
        // binding constructor's parameters.
        return BindingViewHolder(
            ItemYoutubeThumbnailBinding(
                view as ConstraintLayout,
                requireChild(VideoR.id.div),
                requireChild(VideoR.id.like_anim_view),
                requireChild(VideoR.id.loading_mask_layer),
                requireChild(VideoR.id.mask_view),
                requireChild(VideoR.id.player_btn),
                requireChild(VideoR.id.progressBar),
                requireChild(VideoR.id.thumbnail),
                requireChild(VideoR.id.video_container),
                requireChild(VideoR.id.video_description_tv),
                requireChild(VideoR.id.video_download_ll),
                requireChild(VideoR.id.video_like_cl),
                requireChild(VideoR.id.video_like_iv),
                requireChild(VideoR.id.video_like_tv),
                requireChild(VideoR.id.video_share_ll),
                requireChild(VideoR.id.video_time_tv),
                requireChild(VideoR.id.video_toolbar_cl),
                requireChild(VideoR.id.youtube_player_view)
            )
        )
    }

    /**
     * Besides the reset that bindItem also does, this hides the loading mask, which bindItem
     * leaves untouched.
     */
    override fun onViewRecycled(holder: BindingViewHolder<ItemYoutubeThumbnailBinding>) {
        val min = holder.binding
        min.thumbnail.visibility = View.VISIBLE
        min.playerBtn.visibility = View.VISIBLE
        min.maskView.visible()
        min.progressBar.apply {
            visibility = View.GONE
            cancelAnimation()
        }
        min.loadingMaskLayer.visibility = View.GONE
        min.videoDescriptionTv.visibility = View.VISIBLE
        // If the player is not ready yet, the callback waits until it is, so the pause and rewind
        // can happen after the view has been reused.
        min.youtubePlayerView.getYouTubePlayerWhenReady(PauseOnReadyListener())
        clearThumbnail(holder)
    }

    override fun bindItemWithPayloads(
        holder: BindingViewHolder<ItemYoutubeThumbnailBinding>,
        item: Video,
        payloads: List<Any>
    ) {
        val bindingViewHolder = holder
        val data = item
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) {
            bindItem(bindingViewHolder, data)
        } else {
            // Only the first payload is examined; if it is not a Bundle, nothing is updated.
            if (payloads[0] is Bundle) {
                val bundle = payloads[0] as Bundle
                if (bundle.containsKey("likeStatus")) {
                    val likeStatus = bundle.getInt("likeStatus")
                    // Any status other than LIKED shows the unliked icon and restores the like
                    // click listener.
                    if (likeStatus == LikeStatus.LIKED.status) {
                        bindingViewHolder.binding.videoLikeCl.setOnClickListener(null)
                        bindingViewHolder.binding.videoLikeIv.setImageResource(R.mipmap.ic_news_liked_v2)
                    } else {
                        bindingViewHolder.binding.videoLikeIv.setImageResource(R.mipmap.ic_news_unliked_v2)
                        bindingViewHolder.binding.videoLikeCl.setOnClickListener(LikeClickListener(bindingViewHolder, this, data))
                    }
                }

                // Either key can appear without the other, so a Bundle that holds only likeCount
                // leaves the icon and its listener as they are.
                if (bundle.containsKey("likeCount")) {
                    val likeCount = bundle.getInt("likeCount")
                    bindingViewHolder.binding.videoLikeTv.text = likeCount.toString()
                }
            }

        }
    }

    /**
     * The holder must hold an ItemYoutubeThumbnailBinding; otherwise, reading binding fails with a
     * ClassCastException.
     */
    fun clearThumbnail(holder: RecyclerView.ViewHolder) {
        val min = (holder as BindingViewHolder<ItemYoutubeThumbnailBinding>).binding
        ImageLoader.clearImage(min.thumbnail)
    }

    /**
     * Moves the player's fullscreen view on top of the whole window while the row's own player
     * view is hidden, and undoes both steps on exit.
     */
    class FullscreenListener(
        private val holder: BindingViewHolder<ItemYoutubeThumbnailBinding>,
        private val delegate: YoutubeItemDelegate
    ) : YouTubeFullscreenListener {
        override fun onEnterFullscreen(fullscreenView: View, exit: () -> Unit) {
            // addView throws if the child already has a parent, so the view is detached first.
            if (fullscreenView.parent != null) {
                val parent = fullscreenView.parent
                (parent as ViewGroup).removeView(fullscreenView)
            }
            holder.binding.youtubePlayerView.visibility = View.GONE
            // onExitFullscreen() finds this view by the id to remove it.
            fullscreenView.id = VideoR.id.player_full_view
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            fullscreenView.layoutParams = params
            // rootView is the top of the hierarchy; adding the view at index childCount puts it
            // last, so it draws above everything else.
            val parent = (holder.binding.root.rootView as ViewGroup)
            parent.addView(
                fullscreenView,
                parent.childCount
            )
            delegate.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        override fun onExitFullscreen() {
            val parent = (holder.binding.root.rootView as ViewGroup)
            holder.binding.youtubePlayerView.visibility = View.VISIBLE
            parent.removeView(parent.findViewById(VideoR.id.player_full_view))
            // This always sets portrait, not whatever orientation was in effect before fullscreen.
            delegate.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * item is a var so that rebind can retarget a listener that stays attached to a reused player
     * view.
     */
    class PlayerListener(
        private val holder: BindingViewHolder<ItemYoutubeThumbnailBinding>,
        private val delegate: YoutubeItemDelegate,
        private var item: Video
    ) : AbstractYouTubePlayerListener() {
        /**
         * This stays null until onReady, so rebind before that only swaps item, and onReady then
         * reads the new item's description.
         */
        private var playerUi: DefaultPlayerUiController? = null

        fun rebind(newItem: Video) {
            item = newItem
            playerUi?.setVideoTitle(newItem.description)
        }

        /**
         * Playback time is truncated to whole seconds, so 12.9 is reported as 12.
         */
        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, f: Float) {
            holder.bindingAdapterPosition
            delegate.listener.onPlayProgress(
                item,
                f.toLong()
            )
        }

        override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {
            playbackQuality.toString()
        }

        override fun onVideoDuration(youTubePlayer: YouTubePlayer, f: Float) {

        }

        override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {
            playbackRate.toString()
        }

        override fun onStateChange(youTubePlayer: YouTubePlayer, playerState: PlayerConstants.PlayerState) {
            playerState.toString()
            // Only PLAYING changes the views; pausing or ending leaves the player showing until
            // bindItem or onViewRecycled restores the thumbnail.
            if (playerState == PlayerConstants.PlayerState.PLAYING) {
                holder.binding.youtubePlayerView.visible()
                holder.binding.progressBar.apply {
                    visibility = View.GONE
                    cancelAnimation()
                }
                holder.binding.thumbnail.visibility = View.GONE
                holder.binding.playerBtn.visibility = View.GONE
                holder.binding.maskView.gone()
                holder.binding.loadingMaskLayer.visibility = View.GONE
                holder.binding.videoDescriptionTv.visibility = View.GONE
            }
        }

        override fun onReady(youTubePlayer: YouTubePlayer) {
            item.sourceId
            val customPlayerUi = DefaultPlayerUiController(
                holder.binding.youtubePlayerView,
                youTubePlayer
            )
            val description = item.description
            customPlayerUi.setVideoTitle(description)
            playerUi = customPlayerUi
            customPlayerUi.p.visibility = View.VISIBLE
            customPlayerUi.h.visibility = View.GONE
            customPlayerUi.l.visibility = View.GONE
            customPlayerUi.j.visibility = View.GONE
            customPlayerUi.m.visibility = View.VISIBLE
            customPlayerUi.r = DetailClickListener(youTubePlayer, 2)
            // The controller's root view replaces the player's default UI.
            holder.binding.youtubePlayerView.setCustomPlayerUi(customPlayerUi.rootView)
        }

        override fun onApiChange(youTubePlayer: YouTubePlayer) {}

        override fun onError(youTubePlayer: YouTubePlayer, playerError: PlayerConstants.PlayerError) {
            playerError.toString()
        }
    }

    /**
     * Hides the like animation view when the animation ends or is cancelled, so it is gone either
     * way.
     */
    class LikeAnimationListener(
        private val holder: BindingViewHolder<ItemYoutubeThumbnailBinding>
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator) {

        }

        override fun onAnimationEnd(p0: Animator) {
            holder.binding.likeAnimView.visibility = View.GONE
        }

        override fun onAnimationStart(p0: Animator) {

        }

        override fun onAnimationCancel(p0: Animator) {
            holder.binding.likeAnimView.visibility = View.GONE
        }

    }
}
