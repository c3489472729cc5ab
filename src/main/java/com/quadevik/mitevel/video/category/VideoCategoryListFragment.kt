/*
 * Shows a vertically scrolling feed of videos for one category, or the for-you feed when the
 * category argument equals the for-you title. The fragment-scoped VideoViewModel holds the data.
 * onViewsReady reads the category and wires the adapter and refresh layout. Each time the page
 * turns visible, loadVideoAndAds dispatches a load action. The subscriptions in onPostViewCreated
 * feed state changes back into the adapter and stop the refresh and load-more indicators. Item
 * callbacks report stat events and then like, download, open the detail route or open the share
 * sheet. progressByVideo carries per-video milestone flags across repeated onPlayProgress calls.
 */
package com.quadevik.mitevel.video.category

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.measurement.internal.AppConfig
import com.fenmero.ads.admob.RewardAdManager
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.DateUtil
import com.fenmero.framework.frame.utils.extensions.gone
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.DownloadTaskListener
import com.quadevik.mitevel.base.R as BaseR
import com.quadevik.mitevel.base.dialog.DialogCloseListener
import com.quadevik.mitevel.base.dialog.NetworkDialog
import com.quadevik.mitevel.base.dialog.WatchAdDialog
import com.quadevik.mitevel.base.dialog.WatchAdListener
import com.quadevik.mitevel.base.network.NetworkUtils
import com.quadevik.mitevel.base.share.data.ShareChannel
import com.quadevik.mitevel.base.share.data.ShareLinkSource
import com.quadevik.mitevel.base.share.dialog.BottomShareDialog
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.task.export.TaskService
import com.quadevik.mitevel.video.R
import com.quadevik.mitevel.video.category.delegate.DefaultAdManager
import com.quadevik.mitevel.video.category.delegate.NativeAdConfig
import com.quadevik.mitevel.video.category.delegate.VideoCategoryController
import com.quadevik.mitevel.video.category.delegate.YoutubeItemDelegate
import com.quadevik.mitevel.video.dialog.DownloadStartSuccessDialog
import com.quadevik.mitevel.video.export.data.LikeStatus
import com.quadevik.mitevel.video.export.data.Video
import com.quadevik.mitevel.video.main.VideoItemDiffCallback
import com.quadevik.mitevel.video.main.VideoItemListener
import com.quadevik.mitevel.video.stat.VideoListStatEvent
import com.quadevik.mitevel.video.stat.duration
import com.quadevik.mitevel.video.stat.itemId
import com.quadevik.mitevel.video.stat.portion
import com.quadevik.mitevel.video.stat.recId
import com.quadevik.mitevel.video.stat.type
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.tencent.mmkv.MMKV
import adconfig.AdRemoteConfig
import databinding.VideoCategoryListBinding
import diff.DiffItem
import video.player.PlayerRegistry
import app.share.ShareListener
import toast.ToastUtils
import video.CategoryConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Passes itself as the listener to its dialogs, the item delegates and the scroll listener, so
 * their callbacks land on the overrides below.
 */
class VideoCategoryListFragment : BaseFragment<VideoCategoryListBinding>(), VideoItemListener,
    DownloadTaskListener, DialogCloseListener, WatchAdListener {

    /**
     * lateinit: reading it before it has been set throws UninitializedPropertyAccessException.
     */
    @Autowired(name = "/login/service")
    lateinit var loginService: LoginService

    /**
     * Its contents are always replaced as a whole through submitList, both from the state
     * subscription and in onPause, and VideoItemDiffCallback decides what changed.
     */
    internal val adapter = MultiTypeListAdapter<DiffItem>(VideoItemDiffCallback())
    internal val viewModel: VideoViewModel by fragmentViewModel()

    /**
     * Stays empty until onViewsReady reads the argument, so any earlier call to getCategoryName
     * yields "" and selects the for-you feed.
     */
    internal var category: String = ""
    /**
     * Lazy, so a single instance is reused; loadVideoAndAds relies on that instance's isShown() to
     * avoid stacking a second copy.
     */
    internal val networkErrorDialog by lazy {
        NetworkDialog().also {
            it.arguments = Bundle()
            it.setCloseListener(this)
        }
    }

    /**
     * Resolved through ARouter by interface type when the fragment object is constructed, not when
     * it is attached.
     */
    private val taskService: TaskService = ARouter.getInstance().navigation(
        TaskService::class.java
    )

    /**
     * Lazy so the getString calls run on first use; touching it before the fragment is attached to
     * a context would throw IllegalStateException.
     */
    internal val watchAdDialog by lazy {
        val title = getString(BaseR.string.video_download_watch_ad_title)
        val desc = getString(BaseR.string.video_download_watch_ad_desc)
        WatchAdDialog().apply {
            arguments = Bundle()
            setListener(this@VideoCategoryListFragment)
            setTitle(title)
            setDesc(desc)
        }
    }

    /**
     * Every outcome calls cancelJob first, so whatever cancelJob stops ends when the share flow
     * ends, whether it succeeds, fails or is dismissed.
     */
    private val shareCallback: ShareListener = object : ShareListener {
        override fun onShareSucceeded(channel: ShareChannel) {
            cancelJob()
            ToastUtils.showToast(getString(BaseR.string.share_thanks_share))
        }

        override fun onShareFailed(channel: ShareChannel) {
            cancelJob()
        }

        override fun onDismiss() {
            cancelJob()
        }

        override fun onChannelClicked(channel: ShareChannel, copyResult: Int) {
            cancelJob()
            // A copyResult of 1 shows the share_no_install text with the channel name filled in;
            // for example MESSENGER gives "Messenger", and any channel not listed uses the
            // share_more string.
            if (copyResult == 1) {
                val name = when (channel) {
                    ShareChannel.FB -> "FaceBook"
                    ShareChannel.MESSENGER -> "Messenger"
                    ShareChannel.WHATSAPP -> "WhatsApp"
                    else -> getString(BaseR.string.share_more)
                }
                ToastUtils.showToast(getString(BaseR.string.share_no_install, name))
            }
        }
    }

    // Per video: which watched-portion milestones (1..4) were already reported
    private val progressByVideo =
        LinkedHashMap<String, MutableMap<Int, Boolean>>()

    /** The feed name this page loads: empty for the for-you feed. */
    internal val categoryId: String
        get() = getCategoryName()

    /**
     * Maps the for-you title to the sentinel "", which callers test to choose LoadVideoForYouList
     * over LoadVideoList; for example, a category of "Music" is passed through unchanged.
     */
    private fun getCategoryName(): String {
        return if (category != CategoryConstants.newsForYouTitle) category else ""
    }

    /**
     * Only reports a START click stat; it starts no navigation or playback itself.
     */
    override fun onItemClick(position: Int, item: Video) {
        VideoListStatEvent(CommonEventValue.Action.CLICK).apply {
            btn = VideoListStatEvent.Btn.START
            vid = item.videoId
            pos = position
        }.reportAll()
    }

    /**
     * With videos already in state, this only triggers a pull-to-refresh; otherwise it shows the
     * progress animation and issues the first load.
     */
    private fun loadVideoAndAds() {
        withState(viewModel) { state ->
            val videos = state.videos
            if (videos.isNotEmpty()) {
                // Posted to the layout's message queue so autoRefresh runs after the current
                // layout pass, not from inside the state read.
                binding.refreshLayout.post { binding.refreshLayout.autoRefresh() }
                return@withState
            }
            binding.retry.gone()
            binding.progress.visibility = View.VISIBLE
            binding.progress.playAnimation()
            val cate = getCategoryName()

            if (cate == "") {
                viewModel.handleAction(VideoListAction.LoadVideoForYouList())
            } else {
                viewModel.handleAction(VideoListAction.LoadVideoList(cate))
            }
            // The load is dispatched even when offline; the network dialog is added on top. The
            // isAdded test comes first because requireContext throws on a detached fragment, and a
            // detached fragment gets no dialog.
            if (!isAdded || NetworkUtils.isNetworkConnected(requireContext())) {
                return@withState
            }
            if (!networkErrorDialog.isShown()) {
                networkErrorDialog.show2(childFragmentManager)
            }
        }
    }

    /**
     * Reached from onTaskRetry with the Video stored as tag 1 on the download task; its confirm
     * action does nothing.
     */
    private fun showDownloadStartSuccess(video: Video) {
        if (!isAdded) return
        val desc = when {
            video.description.isEmpty() -> getString(BaseR.string.download_start_success_content_empty_desc)
            else -> getString(BaseR.string.download_start_success_content, video.description)
        }
        val dialogTitle = getString(BaseR.string.download_start_success_title)

        DownloadStartSuccessDialog().apply {
            title = dialogTitle
            message = desc
            onConfirm = {}
            cancelListener = null
            arguments = Bundle()
        }.show2(parentFragmentManager)
    }

    /** The video is downloaded already: says so, and offers the downloads page. */
    internal fun onVideoAlreadyDownloaded(video: Video) {
        // getString and parentFragmentManager both need an attached fragment, so a late call
        // returns silently.
        if (!isAdded) return
        val desc = if (video.description.isEmpty()) {
            getString(BaseR.string.download_start_success_content_empty_desc)
        } else {
            getString(BaseR.string.download_success_content, video.description)
        }
        val dialogTitle = getString(BaseR.string.download_start_success_title)
        DownloadStartSuccessDialog().apply {
            title = dialogTitle
            message = desc
            // Unlike showDownloadStartSuccess, confirming here opens the downloads route.
            onConfirm = { ARouter.getInstance().build("/video/download").navigation() }
            arguments = Bundle()
        }.show2(parentFragmentManager)
    }

    /**
     * Chooses the direction to retry from the last page in state: a null page or any page other
     * than 1 (for example 3) retries load-more, and page 1 retries a full refresh.
     */
    override fun onTryAgain() {
        withState(viewModel) { state ->
            val page = state.page
            if (page == null || page != 1) {
                binding.refreshLayout.autoLoadMore()
            } else {
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * Sends a LikeVideo action with LIKED status and reports a LIKE click; a video already marked
     * LIKED returns before either happens, so repeated taps send nothing. A null recId is sent as
     * "".
     */
    override fun onItemDownload(position: Int, item: Video) {
        item.toString()
        if (item.likeStatus == LikeStatus.LIKED.status) {
            return
        }
        viewModel.handleAction(
            VideoListAction.LikeVideo(
                item.recId ?: "",
                item.videoId,
                LikeStatus.LIKED.status
            )
        )
        VideoListStatEvent(CommonEventValue.Action.CLICK).apply {
            btn = VideoListStatEvent.Btn.LIKE
            vid = item.videoId
            pos = position
        }.reportAll()
    }

    /**
     * Opens the detail route with the video id, rec id, HOME_LIST origin and the whole Video as a
     * parcelable, then reports a TOOL_BAR click.
     */
    override fun onItemShare(position: Int, item: Video) {
        ARouter.getInstance().build("/video/detail")
            .withString("extra_vid", item.videoId)
            .withString("extra_rec_id", item.recId)
            .withString("extra_from", RecommendFeedbackStatEvent.From.HOME_LIST.value)
            .withParcelable("extra_video", item)
            .navigation()
        VideoListStatEvent(CommonEventValue.Action.CLICK).apply {
            btn = VideoListStatEvent.Btn.TOOL_BAR
            vid = item.videoId
            pos = position
        }.reportAll()
    }

    /**
     * Reports a FAV feedback and a DOWNLOAD click, then runs the download closure on the IO
     * dispatcher; with no host activity the stats are still sent but nothing is launched.
     */
    override fun onItemLike(position: Int, item: Video) {
        RecommendFeedbackStatEvent(CommonEventValue.Feedback.FAV).apply {
            itemId = item.videoId
            recId = item.recId
            type = RecommendFeedbackStatEvent.Type.VIDEO
        }.reportAll()
        VideoListStatEvent(CommonEventValue.Action.CLICK).apply {
            btn = VideoListStatEvent.Btn.DOWNLOAD
            vid = item.videoId
            pos = position
        }.reportAll()
        if (activity != null) {
            CoroutineScope(Dispatchers.IO).launch(block = VideoCategoryListFragmentOnVideoDownloadClickClosure3x1(item, this))
        }
    }

    override fun onConfirm() {
        watchAdDialog.dismissSafely()
    }

    /**
     * The result is cast to Video, so any other payload throws ClassCastException. AppConfig.DEBUG
     * selects the ad unit list, and the closure receives the video to act on once the reward ad
     * flow ends.
     */
    override fun onResult(data: Any) {
        watchAdDialog.dismissSafely()
        val video = data as Video
        RewardAdManager.instance.showIfNativeAdReady(
            requireActivity(),
            if (AppConfig.DEBUG) {
                listOf("ca-app-pub-3940256099942544/5224354917")
            } else {
                listOf("REWARD_AD_UNIT_ID_1", "REWARD_AD_UNIT_ID_2", "REWARD_AD_UNIT_ID_3")
            }, VideoCategoryListFragmentOnWatchAdBtnConfirmClosure(video, this)
        )
    }

    /**
     * Reports at most one milestone per call, the lowest one not yet sent, because each branch
     * returns after reporting. Example: duration 100 and position 85 give a ratio of 0.85; three
     * successive calls report 0.30, then 0.50, then 0.80.
     */
    override fun onPlayProgress(video: Video, position: Long) {
        if (!progressByVideo.containsKey(video.videoId)) {
            // Seeded with all four flags false on first sight of a video id, which is why the !!
            // reads below never meet a missing key.
            progressByVideo[video.videoId] = mutableMapOf(1 to false, 2 to false, 3 to false, 4 to false)
        }
        // Floating-point division: a zero duration gives Infinity for a positive position, which
        // passes every threshold, or NaN at position 0, which passes none.
        val ratio = position.toDouble() / video.duration
        if (ratio >= 0.3) {
            val reported = progressByVideo[video.videoId]?.get(1)
            if (!reported!!) {
                progressByVideo[video.videoId]?.put(1, true)
                RecommendFeedbackStatEvent(CommonEventValue.Feedback.VIEW_PORTION).apply {
                    itemId = video.videoId
                    recId = video.recId
                    type = RecommendFeedbackStatEvent.Type.VIDEO
                    // Formats with two decimals, so 0.3 is sent as "0.30".
                    portion = String.format("%.2f", 0.3)
                }.reportAll()
                return
            }
        }
        if (ratio >= 0.5) {
            val reported = progressByVideo[video.videoId]?.get(2)
            if (!reported!!) {
                progressByVideo[video.videoId]?.put(2, true)
                RecommendFeedbackStatEvent(CommonEventValue.Feedback.VIEW_PORTION).apply {
                    itemId = video.videoId
                    recId = video.recId
                    type = RecommendFeedbackStatEvent.Type.VIDEO
                    portion = String.format("%.2f", 0.5)
                }.reportAll()
                return
            }
        }
        if (ratio >= 0.8) {
            val reported = progressByVideo[video.videoId]?.get(3)
            if (!reported!!) {
                progressByVideo[video.videoId]?.put(3, true)
                RecommendFeedbackStatEvent(CommonEventValue.Feedback.VIEW_PORTION).apply {
                    itemId = video.videoId
                    recId = video.recId
                    type = RecommendFeedbackStatEvent.Type.VIDEO
                    portion = String.format("%.2f", 0.8)
                }.reportAll()
                return
            }
        }
        // The last milestone has no return; a ratio at or above 1.0 reports 1.00 once the earlier
        // three flags are set.
        if (ratio >= 1.0) {
            val reported = progressByVideo[video.videoId]?.get(4)
            if (!reported!!) {
                progressByVideo[video.videoId]?.put(4, true)
                RecommendFeedbackStatEvent(CommonEventValue.Feedback.VIEW_PORTION).apply {
                    itemId = video.videoId
                    recId = video.recId
                    type = RecommendFeedbackStatEvent.Type.VIDEO
                    portion = String.format("%.2f", 1.0)
                }.reportAll()
            }
        }
    }

    override fun onTaskStart(task: DownloadTask) {
        task.toString()
    }

    override fun onTaskEnd(
        task: DownloadTask,
        cause: EndCause
    ) {
        task.toString()
        cause.toString()
    }

    override fun onTaskRetry(task: DownloadTask) {
        task.toString()
        // Expects a Video under tag key 1; a missing tag makes the cast of null throw.
        showDownloadStartSuccess(task.getTag(1) as Video)
    }

    override fun onTaskConnected(task: DownloadTask) {
        task.toString()
    }

    override fun onTaskProgress(task: DownloadTask) {
        task.toString()
    }

    /**
     * Opens the detail route, reports VIEW_DETAIL with the video's duration, then updates a
     * per-day value in MMKV.
     */
    override fun onVideoExposed(item: Video) {
        ARouter.getInstance().build("/video/detail")
            .withString("extra_vid", item.videoId)
            .withString("extra_rec_id", item.recId)
            .withString("extra_from", RecommendFeedbackStatEvent.From.HOME_LIST.value)
            .withParcelable("extra_video", item)
            .navigation()
        RecommendFeedbackStatEvent(CommonEventValue.Feedback.VIEW_DETAIL).apply {
            itemId = item.videoId
            recId = item.recId
            duration = item.duration
            type = RecommendFeedbackStatEvent.Type.VIDEO
        }.reportAll()
        // The key is built from today's formatted date, so each calendar day gets its own entry
        // under "conversion_ad_<date>".
        val date = DateUtil.formatDate(System.currentTimeMillis())
        // A null read is treated as zero before one is added.
        val adCount = MMKV.y("ad_local_data_mitevel.app.config").f(0, "conversion_ad_$date") ?: 0
        MMKV.x("ad_local_data_mitevel.app.config").m(adCount + 1, "conversion_ad_$date")
    }

    /**
     * Builds a share deep link carrying the video id, rec id and a share origin, and opens the
     * bottom share sheet with shareCallback. It then reports a SHARE feedback and a SHARE click
     * tagged as coming from the list.
     */
    override fun onItemDisplay(position: Int, item: Video) {
        val link = "${Uri.parse("lvns://mitevel".plus("/video/detail")).buildUpon()}" +
            "?extra_vid=${item.videoId}&extra_rec_id=${item.recId}&extra_from=share"
        val thumbnailUrl = item.thumbnail?.url
        // A null or empty thumbnail URL falls back to the fixed logo image, so the share sheet
        // always receives an image URL.
        val imageUrl = if (thumbnailUrl.isNullOrEmpty()) "https://cdn.videoapp.example/logo.png" else thumbnailUrl
        BottomShareDialog().apply {
            arguments = Bundle().apply {
                putString("extra_share_text", item.description)
                putString("extra_share_deeplink", link)
                putString("extra_share_source", ShareLinkSource.VideoShare.source)
                putString("extra_share_image_url", imageUrl)
                putString("extra_share_common_link", null)
                putBoolean("extra_share_is_deeplink", true)
            }
            listener = shareCallback
        }.show2(childFragmentManager)
        RecommendFeedbackStatEvent(CommonEventValue.Feedback.SHARE).apply {
            itemId = item.videoId
            recId = item.recId
            type = RecommendFeedbackStatEvent.Type.VIDEO
        }.reportAll()
        VideoListStatEvent(CommonEventValue.Action.CLICK).apply {
            btn = VideoListStatEvent.Btn.SHARE
            vid = item.videoId
            pos = position
            from = VideoListStatEvent.From.List
        }.reportAll()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Registered on every resume; registering again for the same key replaces the earlier
     * listener, so only one is active.
     */
    override fun onResume() {
        super.onResume()
        parentFragmentManager.setFragmentResultListener(
            "key_video_refresh",
            this
        ) { requestKey, _ ->
            if (requestKey != "key_video_refresh") {
                return@setFragmentResultListener
            }
            // The manager is set to a LinearLayoutManager in onViewsReady, so the cast holds once
            // views are ready. Scrolling to item 0 happens first, and the refresh follows 100 ms
            // later.
            if (binding.recyclerView.layoutManager != null) {
                val manager = binding.recyclerView.layoutManager as LinearLayoutManager
                manager.scrollToPositionWithOffset(0, 0)
                binding.recyclerView.postDelayed({ binding.refreshLayout.autoRefresh() }, 100)
            }
        }
        // The welfare prompt is requested only while the fragment is visible, so hidden pages in
        // the same host do not trigger it.
        if (isVisible) {
            taskService.showWelfare(childFragmentManager)
        }
    }

    /**
     * Ends any running refresh or load-more animation so it is not left spinning while the page is
     * stopped.
     */
    override fun onStop() {
        super.onStop()
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * Rebuilds the list with every Video copied to state 2 and other items kept as they are,
     * submits it, and then releases all registered players.
     */
    override fun onPause() {
        super.onPause()
        val changed = mutableListOf<DiffItem>()
        adapter.items.forEach {
            if (it is Video) {
                changed += it.copy(state = 2)
            } else {
                changed += it as DiffItem
            }
        }
        adapter.submitList(changed, true)
        PlayerRegistry.PlayerReleaser.releaseAll()
    }

    override fun onFirstResume() {

    }

    /**
     * attachToRoot is false because the fragment framework attaches the returned view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VideoCategoryListBinding {
        return VideoCategoryListBinding.inflate(inflater, container, false)
    }

    /**
     * Runs the one-time view setup. The category must be read before the first load, because
     * getCategoryName depends on it.
     */
    override fun onViewsReady() {
        binding.errorRetry.setOnClickListener { loadVideoAndAds() }

        arguments?.getBoolean("key_video_region")
        category = arguments?.getString("key_video_category") ?: ""

        // Every Video gets linker index 0 among the two delegates passed to to().
        adapter
            .register(Video::class)
            .to(
                VideoCategoryController(this),
                YoutubeItemDelegate(requireActivity(), this)
            )
            .withLinker { _, _ -> 0 }
        // Native ads are attached only when the remote flag is true; otherwise the adapter shows
        // only videos.
        if (AdRemoteConfig.enableHomeVideoNativeAd) {
            adapter.adManager = DefaultAdManager(
                NativeAdConfig(R.layout.item_video_list_ads) { VideoAdViewHolder(it) }
            )
        }
        // Vertical and not reversed, matching the scroll-to-top at position 0 in onResume.
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.recycledViewPool
        binding.recyclerView.setItemViewCacheSize(40)
        binding.recyclerView.setDrawingCacheEnabled(true)
        binding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
        binding.recyclerView.setHasFixedSize(true)
        // Runs SetHeightRunnable once, just before the first draw when the RecyclerView has been
        // measured, and then removes itself.
        OneShotPreDrawListener.add(binding.recyclerView, SetHeightRunnable(binding.recyclerView, this))
        // With no item animator, whole-list replacements such as the one in onPause swap rows
        // without animating.
        binding.recyclerView.itemAnimator = null
        val scrollListener = VideoScrollListener(this)
        scrollListener.threshold = 12
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.refreshLayout.setHeaderTriggerRate(0.8f)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        // Load-more uses its own closure; refresh, below, repeats the same for-you versus category
        // choice as loadVideoAndAds.
        binding.refreshLayout.setOnLoadMoreListener(VideoCategoryListFragmentInitRefreshClosure(this))
        binding.refreshLayout.setOnRefreshListener {
            val cate = getCategoryName()
            if (cate == "") {
                viewModel.handleAction(VideoListAction.LoadVideoForYouList())
            } else {
                viewModel.handleAction(VideoListAction.LoadVideoList(cate))
            }
        }
    }

    /**
     * Becoming visible starts a first load, or a refresh when data is already present; becoming
     * hidden does nothing.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            loadVideoAndAds()
        }
    }

    /**
     * Each subscription uses UniqueOnly with an id that includes this fragment's toString, so a
     * value already delivered is not delivered again when the subscription is re-created. Each
     * fragment instance also keeps its own ids.
     */
    override fun onPostViewCreated() {
        viewModel.onEach(
            VideoViewState::isDataChanged,
            VideoViewState::videos,
            deliveryMode = UniqueOnly("video_list_category_data_$this")
        ) { isCreatePage, videos ->
            if (!isCreatePage) {
                return@onEach
            }
            withState(viewModel) { _ ->
                adapter.submitList(videos, true)
            }
        }
        // On error, both indicators stop. The retry view replaces the progress animation only when
        // no videos are loaded, so an existing list stays visible.
        viewModel.onEach(
            VideoViewState::isError,
            deliveryMode = UniqueOnly("video_category_error_$this")
        ) { error ->
            if (!error) {
                return@onEach
            }
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            withState(viewModel) { state ->
                if (state.videos.isEmpty()) {
                    binding.progress.visibility = View.GONE
                    binding.retry.visibility = View.VISIBLE
                }
            }
        }
        viewModel.onEach(
            VideoViewState::isFinish,
            deliveryMode = UniqueOnly("video_category_finish_$this")
        ) { finish ->
            if (!finish) {
                return@onEach
            }
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // Mirrors hasMore directly, so load-more turns off once the model reports no further
        // pages.
        viewModel.onEach(
            VideoViewState::hasMore,
            deliveryMode = UniqueOnly("video_category_more_$this")
        ) { loadMoreEnable ->
            binding.refreshLayout.setEnableLoadMore(loadMoreEnable)
        }
    }
}
