/*
 * Shows one video's detail screen as a single RecyclerView list rebuilt from view-model state, and
 * reports viewing, favorite, report and share feedback events. Route extras injected into the
 * fields give the video id, an optional preloaded video, the recommendation id and the source
 * screen. onVisibilityChanged either asks the view model to load the video by id or hands it the
 * preloaded one, and invalidate turns the resulting state into feed items. List binders call back
 * through VideoDetailCallback, which routes likes, reports and shares to the view model or the
 * share dialog. Download and watch-ad results arrive through the listener interfaces, and the
 * shared player is released whenever the fragment pauses.
 */
package com.quadevik.mitevel.video.detail

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import adconfig.AdRemoteConfig
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.android.gms.measurement.internal.AppConfig
import com.fenmero.ads.admob.RewardAdManager
import com.fenmero.framework.frame.mvi.LarkBaseFragment
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.fenmero.global.stat.standard.FacebookStandardStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.DownloadTaskListener
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.dialog.WatchAdDialog
import com.quadevik.mitevel.base.dialog.WatchAdListener
import com.quadevik.mitevel.base.share.data.ShareChannel
import com.quadevik.mitevel.base.share.data.ShareLinkSource
import com.quadevik.mitevel.base.share.dialog.BottomShareDialog
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.video.dialog.DownloadStartSuccessDialog
import com.quadevik.mitevel.video.export.data.SourceType
import com.quadevik.mitevel.video.export.data.Video
import com.liulishuo.okdownload.core.cause.EndCause
import databinding.FragmentVideoDetailBinding
import com.liulishuo.okdownload.DownloadTask as VideoDownloadTask
import com.quadevik.mitevel.base.DownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import video.player.PlayerHolder
import app.share.ShareListener
import toast.ToastUtils
import ui.videodetail.MoreVideosBinder
import ui.videodetail.VideoActionBinder
import ui.videodetail.VideoAdsBinder
import ui.videodetail.VideoDetailCallback
import ui.videodetail.VideoMoreItemBinder
import ui.videodetail.VideoPlayerBinder
import ui.videodetail.VideoTimeBinder
import ui.videodetail.VideoTitleBinder
import ui.videodetail.YouTubePlayerBinder
import app.videofeed.FeedItem
import app.videofeed.VideoActionItem
import app.videofeed.VideoAdItem
import app.videofeed.VideoCategoryItem
import app.videofeed.VideoMoreTitleItem
import app.videofeed.VideoMoreVideosItem
import app.videofeed.VideoPlayerItem
import app.videofeed.VideoTitleItem

/**
 * Implements VideoDetailCallback so list binders can hand clicks and playback progress back here,
 * and the download and watch-ad listener interfaces so those flows report to this same screen.
 */
class VideoDetailFragment : BaseFragment<FragmentVideoDetailBinding>(), VideoDetailCallback, DownloadTaskListener, WatchAdListener {

    /**
     * Filled from the extra_vid argument; onVisibilityChanged finishes the activity while it is
     * still null, and doShare writes it back into a link under the same parameter name.
     */
    @Autowired(name = "extra_vid")
    @JvmField
    var videoId: String? = null

    /**
     * Optional preloaded video; when present, the screen skips the lookup by id and only fetches
     * related videos for it.
     */
    @Autowired(name = "extra_video")
    @JvmField
    var video: Video? = null

    @Autowired(name = "/login/service")
    @JvmField
    var loginService: LoginService? = null

    /**
     * Defaults to an empty string and is copied into every feedback event and into the shared deep
     * link.
     */
    @Autowired(name = "extra_rec_id")
    @JvmField
    var recId: String = ""

    /**
     * Copied into each feedback event; links built by doShare set it to "share".
     */
    @Autowired(name = "extra_from")
    @JvmField
    var from: String = ""

    /**
     * Lazy, so the string resources are only read on first use; onConfirm and onResult both
     * dismiss it.
     */
    internal val watchAdDialog by lazy {
        WatchAdDialog.create(this, getString(R.string.video_download_watch_ad_title), getString(R.string.video_download_watch_ad_desc))
    }

    /**
     * Diffs with VideoDiffCallback, so each submitList call from invalidate updates only the rows
     * that changed.
     */
    private val adapter: MultiTypeListAdapter<FeedItem> = MultiTypeListAdapter(VideoDiffCallback())
    private val viewModel: VideoDetailViewModel by fragmentViewModel()

    /**
     * Every share outcome first calls cancelJob; a channel click with position 1 shows the
     * share_no_install toast naming the channel, e.g. MESSENGER yields "Messenger", and unlisted
     * channels use the generic share_more text.
     */
    private val shareCallback = object : ShareListener {
        override fun onDismiss() {
            cancelJob()
        }

        override fun onChannelClicked(channel: ShareChannel, position: Int) {
            cancelJob()
            if (position == 1) {
                val text = when (channel) {
                    ShareChannel.FB -> {
                        "FaceBook"
                    }
                    ShareChannel.WHATSAPP -> {
                        "WhatsApp"
                    }
                    ShareChannel.MESSENGER -> {
                        "Messenger"
                    }
                    else -> {
                        getString(R.string.share_more)
                    }
                }
                ToastUtils.show(getString(R.string.share_no_install, text))
            }
        }

        override fun onShareSucceeded(channel: ShareChannel) {
            cancelJob()
            ToastUtils.show(getString(R.string.share_thanks_share))
        }

        override fun onShareFailed(channel: ShareChannel) {
            cancelJob()
        }
    }

    // Per video: which progress marks (1 = 30%, 2 = 50%, 3 = 80%, 4 = 100%) were already reported
    private val viewedPortions = mutableMapOf<String, MutableMap<Int, Boolean>>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoDetailBinding = FragmentVideoDetailBinding.inflate(inflater, container, false)

    override fun initView() {
        LarkBaseFragment.applyImmerseLayout(this, requireActivity().window, binding.topBar)
        binding.topBar.setRightDrawable(R.mipmap.ic_share_white)
        binding.topBar.binding.right.setOnClickListener {
            doShare()
        }
        with(adapter) {
            register(VideoTitleItem::class.java, VideoTitleBinder())
            register(VideoCategoryItem::class.java, VideoTimeBinder())
            register(VideoAdItem::class.java, VideoAdsBinder())
            // Player items use one class but two binders: the linker returns 1, selecting the
            // second binder, when the video's sourceType equals the YOUTUBE type value, and 0, the
            // plain player binder, for any other value.
            register(VideoPlayerItem::class)
                    .to(VideoPlayerBinder(this@VideoDetailFragment), YouTubePlayerBinder(requireActivity(), this@VideoDetailFragment))
                    .withLinker { _, item ->
                        when (item.video.sourceType) {
                            SourceType.YOUTUBE.type -> 1
                            else -> 0
                        }
                    }
            register(VideoActionItem::class.java, VideoActionBinder(this@VideoDetailFragment))
            register(VideoMoreTitleItem::class.java, VideoMoreItemBinder())
            register(VideoMoreVideosItem::class.java, MoreVideosBinder())
            register(VideoAdItem::class.java, VideoAdsBinder())
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@VideoDetailFragment.adapter
        }
        // Back press finishes the hosting activity outright, and the lambda returns true.
        requireActivity().onBackPressedDispatcher.addCallback(this, registerBackPressCallback(this) {
            activity?.finish()
            true
        })
    }

    override fun observeViewEvents() {
        // Only toast effects produce visible output here; the loading animation is toggled in
        // onVisibilityChanged and invalidate instead.
        observeEvents(viewModel) {
            when (it) {
                is BaseEffect.ShowLoading -> {
                }
                is BaseEffect.ShowToast -> ToastUtils.showToast(it.resId)
                else -> {
                }
            }
        }
    }

    /**
     * Without an id the activity is finished. Without a preloaded video the progress animation
     * starts and GetVideo fetches by id; otherwise SetVideo publishes the preloaded video at once
     * and GetVideoRelated fetches its neighbours. Idle is dispatched only when the native ad
     * placer config is non-empty, and a content-view event is logged in both cases.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (videoId == null) {
            requireActivity().finish()
        } else {
            if (video == null) {
                with(binding) {
                    progress.isVisible = true
                    progress.playAnimation()
                }
                viewModel.handleAction(VideoDetailAction.GetVideo(recId, videoId!!, requireActivity()))
            } else {
                viewModel.handleAction(VideoDetailAction.SetVideo(video!!))
                viewModel.handleAction(VideoDetailAction.GetVideoRelated(video, requireActivity()))
            }
            if (AdRemoteConfig.nativeAdVideoDetailPlacer.isNotEmpty()) {
                viewModel.handleAction(VideoDetailAction.Idle)
            }
            FacebookStandardStatEvent.logContentView(videoId!!)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        PlayerHolder.releasePlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onTaskConnected(task: VideoDownloadTask) {
        task.toString()
    }

    override fun onTaskStart(task: VideoDownloadTask) {
        task.toString()
    }

    override fun onTaskRetry(task: VideoDownloadTask) {
        task.toString()
        // The task's tag under key 1 is cast to Video, so the cast throws if that tag is null or
        // holds another type.
        val video: Video = task.getTag(1) as Video
        // getString and parentFragmentManager need the fragment attached, so a callback arriving
        // after detach shows nothing.
        if (isAdded) {
            val title = getString(R.string.download_start_success_title)
            // A non-empty description is formatted into the content string; an empty one switches
            // to the separate empty-description text.
            val desc = if (video.description.isEmpty().not()) getString(R.string.download_start_success_content, video.description) else getString(R.string.download_start_success_content_empty_desc)
            DownloadStartSuccessDialog.create(title, desc, {}).showDialog(parentFragmentManager, "SignInSuccessDialog")
        }
    }

    override fun onTaskProgress(task: VideoDownloadTask) {
        task.toString()
    }

    override fun onTaskEnd(task: VideoDownloadTask, cause: EndCause) {
        task.toString()
    }

    override fun onVideoProgress(video: Video, position: Long) {
        // Four unreported flags are seeded the first time progress arrives for a video id, so
        // marks are tracked separately for each video the screen plays during its lifetime.
        if (!viewedPortions.containsKey(video.videoId)) {
            viewedPortions[video.videoId] = mutableMapOf(
                    Pair(1, false),
                    Pair(2, false),
                    Pair(3, false),
                    Pair(4, false),
            )
        }

        // Position divided by duration; e.g. position 45000 with duration 100000 gives 0.45. With
        // a zero duration, a positive position gives Infinity, which passes every threshold, while
        // position 0 gives NaN, which passes none.
        val portion = ((position.toDouble()) / video.duration)
        // The else-if chain is checked from the lowest mark upward, so one call reports at most
        // one mark; a jump from 0.2 to 0.9 reports 30% on that call, then 50% and 80% on the next
        // two calls at or above those marks. The !! cannot fail because the flags were seeded
        // above.
        if (portion >= 0.3 && !viewedPortions[video.videoId]?.get(1)!!) {
            viewedPortions[video.videoId]?.set(1, true)
            RecommendFeedbackStatEvent(CommonEventValue.Feedback.VIEW_PORTION).apply {
                itemIdKey.set(video.videoId)
                recIdKey.set(video.recId)
                fromKey.set(from)
                typeKey.set(RecommendFeedbackStatEvent.Type.VIDEO)
                // String.format uses the default locale, so 0.45 is sent as "0.45" or with a comma
                // separator depending on device settings.
                portionKey.set("%.2f".format(portion))
            }.reportAll()
        } else if (portion >= 0.5 && !viewedPortions[video.videoId]?.get(2)!!) {
            viewedPortions[video.videoId]?.set(2, true)
            RecommendFeedbackStatEvent(CommonEventValue.Feedback.VIEW_PORTION).apply {
                itemIdKey.set(video.videoId)
                recIdKey.set(video.recId)
                fromKey.set(from)
                typeKey.set(RecommendFeedbackStatEvent.Type.VIDEO)
                portionKey.set("%.2f".format(portion))
            }.reportAll()
        } else if (portion >= 0.8 && !viewedPortions[video.videoId]?.get(3)!!) {
            viewedPortions[video.videoId]?.set(3, true)
            RecommendFeedbackStatEvent(CommonEventValue.Feedback.VIEW_PORTION).apply {
                itemIdKey.set(video.videoId)
                recIdKey.set(video.recId)
                fromKey.set(from)
                typeKey.set(RecommendFeedbackStatEvent.Type.VIDEO)
                portionKey.set("%.2f".format(portion))
            }.reportAll()
        } else if (portion >= 1 && !viewedPortions[video.videoId]?.get(4)!!) {
            viewedPortions[video.videoId]?.set(4, true)
            RecommendFeedbackStatEvent(CommonEventValue.Feedback.VIEW_PORTION).apply {
                itemIdKey.set(video.videoId)
                recIdKey.set(video.recId)
                fromKey.set(from)
                typeKey.set(RecommendFeedbackStatEvent.Type.VIDEO)
                portionKey.set("%.2f".format(portion))
            }.reportAll()
        }
    }

    /**
     * Rebuilds the whole list on every state change; while videoInfo is null an empty list is
     * submitted.
     */
    override fun invalidate() {
        withState(viewModel) {
            val newList = mutableListOf<FeedItem>()
            it.videoInfo?.run {
                with(binding) {
                    progress.isVisible = false
                    progress.cancelAnimation()
                }
                newList.add(VideoTitleItem(description))
                newList.add(VideoCategoryItem(category, likeCount, from, time))
                // Ad slots are split by index: ads[0] sits above the player and ads[1], when
                // present, is passed into the related-videos row, so with a single ad that row
                // gets null.
                if (it.ads.isNotEmpty()) newList.add(VideoAdItem(it.ads[0]))
                newList.add(VideoPlayerItem(this))
                // The download flag is true only when the sourceType equals the VIDEO type value.
                newList.add(VideoActionItem(likeCount, likeStatus, sourceType == SourceType.VIDEO.type, it.isDownload))
                // The more-videos title and row are added as a pair, and only when related videos
                // exist.
                if (it.relatedVideos.isNotEmpty()) {
                    newList.add(VideoMoreTitleItem(ContextUtils.getResString(R.string.news_more_news_title), category))
                    newList.add(VideoMoreVideosItem(this@VideoDetailFragment.videoId, it.relatedVideos, if (it.ads.size > 1) it.ads[1] else null))
                }

            }
            adapter.submitList(newList)
        }
    }

    override fun onShareClicked() {
        doShare()
    }

    override fun onFavoriteClicked() {
        // The FAV event is reported even when no video has loaded yet; the follow-up work below
        // runs only when videoInfo exists.
        RecommendFeedbackStatEvent(CommonEventValue.Feedback.FAV).apply {
            itemIdKey.set(videoId)
            fromKey.set(from)
            recIdKey.set(recId)
            typeKey.set(RecommendFeedbackStatEvent.Type.VIDEO)
        }.reportAll()

        withState(viewModel) {
            it.videoInfo?.run {
                // Hands the loaded video and this fragment to the closure on an IO-dispatched
                // coroutine.
                CoroutineScope(Dispatchers.IO).launch {
                    VideoDetailFragmentOnDownloadVideoClosure2x1x1(this@run, this@VideoDetailFragment)(this)
                }
            }
        }
    }

    override fun onConfirm() {
        watchAdDialog.dismissSafely()
    }

    /**
     * data must be a Video, or the cast throws.
     */
    override fun onResult(data: Any) {
        watchAdDialog.dismissSafely()
        val video = data as Video
        // AppConfig.DEBUG chooses between a single-entry list and a three-entry list of ad unit
        // ids; the Int passed back by the callback is forwarded to the closure on an IO coroutine.
        RewardAdManager.instance.showIfNativeAdReady(
                requireActivity(),
                if (AppConfig.DEBUG) listOf("ca-app-pub-3940256099942544/5224354917")
                else listOf(*arrayOf("ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003")),
                object : (Int) -> Unit {
                    override fun invoke(p1: Int) {
                        CoroutineScope(Dispatchers.IO).launch {
                            VideoDetailFragmentOnWatchAdBtnConfirmClosure(video, this@VideoDetailFragment)(p1)
                        }
                    }
                })
    }

    override fun onTabSelected(index: Int) {
        // The selected tab index is sent as the like choice together with recId.
        viewModel.handleAction(VideoDetailAction.LikeVideo(recId, index))
    }

    override fun onReportClicked() {
        RecommendFeedbackStatEvent(CommonEventValue.Feedback.REPORT).apply {
            itemIdKey.set(videoId)
            recIdKey.set(recId)
            fromKey.set(from)
            typeKey.set(RecommendFeedbackStatEvent.Type.VIDEO)
        }.reportAll()

        withState(viewModel) {
            it.videoInfo?.run {
                // Qualified recId reads the fragment's field, since this inside run is the loaded
                // video.
                viewModel.handleAction(VideoDetailAction.ReportVideo(this@VideoDetailFragment.recId, this))
            }
        }
    }

    fun doShare() {
        // The SHARE event is reported before the video check, so it fires even when no dialog
        // appears.
        RecommendFeedbackStatEvent(CommonEventValue.Feedback.SHARE).apply {
            itemIdKey.set(videoId)
            recIdKey.set(recId)
            fromKey.set(from)
            typeKey.set(RecommendFeedbackStatEvent.Type.VIDEO)
        }.reportAll()

        withState(viewModel) {
            val host = Uri.parse(if ("lvns".isEmpty() || "mitevel".isEmpty()) {
                "/video/detail"
            } else {
                "lvns://mitevel" + "/video/detail"
            }).buildUpon()
            val deepLink = "${host}?extra_vid=${videoId}&extra_rec_id=${recId}&extra_from=share"
            it.videoInfo?.run {
                // A missing thumbnail url returns from withState without showing the dialog, and a
                // null description is passed as an empty string.
                BottomShareDialog.create(description ?: "", deepLink, ShareLinkSource.VideoShare.source, thumbnail?.url ?: return@withState, null,
                        isDeepLink = true,
                        listener = shareCallback,
                ).show2(childFragmentManager)
            }
        }
    }
}
