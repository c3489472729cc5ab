/*
 * Shows a news article on a detail screen that switches between native and browser reading modes,
 * with a comment bar, a share flow and like, comment and share feedback events. The fields are
 * first injected from the fragment arguments and then read again from the same arguments in
 * newsDetailCommon during initViews. User actions become NewsDetailAction dispatches to
 * NewsDetailViewModel. Small private callable classes hold a reference to the fragment and run
 * those actions. Sharing first fetches a task token from TaskService and then reads the view model
 * state to open the share dialog, while scroll callbacks slide the comment bar and open a reward
 * dialog at most once.
 */
package com.quadevik.mitevel.news.detail

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import bindings.RenderDetailBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.fenmero.framework.frame.coroutine.dispatcher.Dispatcher
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.fenmero.framework.frame.utils.runOnUiThread
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.share.data.ShareChannel
import com.quadevik.mitevel.base.share.news.BaseShareNewsDialog
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.news.detail.task.TaskDialog
import com.quadevik.mitevel.news.preload.PreloadNewsManager
import com.quadevik.mitevel.news.export.data.LikeStatus
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsComment
import com.quadevik.mitevel.news.export.data.ReadInfo
import com.quadevik.mitevel.task.export.TaskService
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import router.RouterHelper
import toast.ToastUtils

class RenderDetailFragment : AbstractCommentBarFragment<RenderDetailBinding>(),
        HandleBackPressFragment, LoadingInterface, ScrollCallback, BottomLayoutClickHandler {

    /**
     * 传递过来的新闻Id
     */
    @Autowired(name = "extra_news_id")
    var newsId: String? = ""

    /**
     * 传递过来的新闻
     */
    @Autowired(name = "extra_news")
    var news: News? = null

    /**
     * recId, from and gender are copied into every RecommendFeedbackStatEvent this fragment
     * reports.
     */
    @Autowired(name = "extra_rec_id")
    var recId: String? = ""

    @Autowired(name = "extra_from")
    var from: String? = ""

    /**
     * newsDetailCommon overwrites this default with null when the "extra_gender" argument is
     * missing, because that assignment has no elvis fallback.
     */
    @Autowired(name = "extra_gender")
    var gender: String? = "0"

    @Autowired(name = "extra_share_id")
    var shareId: String? = null

    @Autowired(name = "/login/service")
    lateinit var loginService: LoginService

    /**
     * This is lateinit, and doShare reads it, so injection must run before the first share click
     * or the read throws.
     */
    @Autowired(name = "/task/service")
    lateinit var taskService: TaskService

    val viewModel: NewsDetailViewModel by fragmentViewModel()

    private lateinit var loadingHelper: LoadingHelper
    private lateinit var readerJsProxy: ReaderJsProxy
    /**
     * Local read mode that picks what the detail and share clicks do; it is separate from the
     * NewsDetailState.readMode checked by BottomLayoutState and ChangeReadModeState.
     */
    private var readMode: Int = ReadMode.NATIVE_MODE.mode
    /**清除历史记录**/
    private var isClearHistory = false
    private var rendered = false
    /**
     * Keeps the reward dialog to a single opening; ChangeReadModeState also sets it to true, so
     * the dialog stays closed after a mode change.
     */
    private var rewardShown = false
    /**
     * Set by doShare before ShareCallback runs and passed to the share dialog; it stays null until
     * the first share.
     */
    private var taskToken: String? = null
    /**
     * Holds whether the scroll view reached the bottom on the last moving scroll; liking a
     * more-news item resets it to false.
     */
    private var moreNewsLoaded = false

    /**
     * One listener instance is reused for every share dialog this fragment opens.
     */
    private val shareListener = ShareListener(this)

    override fun getLayoutId() = R.layout.news_render_detail

    override val isTransparentSystemBar = true

    /**
     * Reads the arguments again before the window flags, state collection and click handlers are
     * set up, so the later steps see the final field values.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding.e.ivShare.setIconResource(R.drawable.ic_share)
        newsDetailCommon()
        window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR)
        dispatch(NewsDetailAction.CollectNewsState())
        refreshDetail()
        initClick()
        initBarClicks()
        binding.r.setOnScrollChangeListener(
            ScrollFeedbackListener(this, mutableMapOf(1 to false, 2 to false, 3 to false, 4 to false), kotlin.jvm.internal.Ref.BooleanRef())
        )
        viewModel.newsTaskData.observe(viewLifecycleOwner) { RenderDetailFragmentShowTaskDialogLambda(this)(it) }
        // An article opened from a push notification (its extras carry the push) reports the read
        // for the notification reward, which the reward dialog shows.
        if (requireActivity().intent.hasExtra("pushId")) lifecycleScope.launch(Dispatchers.IO) {
            readNotificationIncomeFetch(viewModel)
            RenderDetailFragmentTryReportReadNotification1(kotlin.jvm.internal.Ref.IntRef(), 3, this@RenderDetailFragment, newsId.orEmpty()).run()
        }
    }
    override fun viewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * loadingHelper and readerJsProxy are created together with the binding, so showLoading,
     * hideLoading and onDestroyView depend on this method having run.
     */
    override fun initViewBinding(): RenderDetailBinding {
        val bindding = getViewBindingFromSuper<RenderDetailBinding>()
        this.loadingHelper = LoadingHelper(bindding.root, this)
        this.readerJsProxy = ReaderJsProxy(this, bindding, viewModel)
        return bindding
    }
    /**
     * Every callback hides the loading indicator, so it is cleared however the share dialog ends.
     */
    private class ShareListener(private val fragment: RenderDetailFragment) : app.share.ShareListener {
        override fun onDismiss() {
            fragment.hideLoading()
        }

        override fun onChannelClicked(it: ShareChannel, status: Int) {
            fragment.hideLoading()
            // A status of 1 shows the share_no_install toast with the channel's display name;
            // channels other than the three listed fall back to the share_more string.
            if (status == 1) {
                val channelName = when (it) {
                    ShareChannel.FB -> "FaceBook"
                    ShareChannel.WHATSAPP -> "WhatsApp"
                    ShareChannel.MESSENGER -> "Messenger"
                    else -> fragment.getString(R.string.share_more)
                }
                val msg = fragment.getString(R.string.share_no_install, channelName)
                ToastUtils.show(msg)
            }
        }

        override fun onShareSucceeded(channel: ShareChannel) {
            fragment.hideLoading()
            ToastUtils.show(fragment.getString(R.string.share_thanks_share))
            RecommendFeedbackStatEvent(CommonEventValue.Feedback.SHARE).apply {
                this.itemIdKey.value = fragment.newsId
                this.recIdKey.value = fragment.recId
                this.fromKey.value = fragment.from
                this.genderKey.value = fragment.gender
                this.typeKey.value = RecommendFeedbackStatEvent.Type.NEWS
                this.reportAll()
            }
        }

        override fun onShareFailed(channel: ShareChannel) {
            fragment.hideLoading()
        }
    }

    /**
     * Toggles a like on an item in the more-news list. It reports UNLIKE when the item is already
     * LIKED and LIKE otherwise, then dispatches LikeMoreNews with the status from before the
     * toggle. The item id in the event is the clicked item's id, not the fragment's newsId.
     */
    private class MoreLayoutLike(private val fragment: RenderDetailFragment) : (Int, News) -> Unit {
        override fun invoke(position: Int, news: News) {
            val newsId = news.newsId
            val likeStatus = news.likeStatus
            fragment.moreNewsLoaded = false
            if (likeStatus == LikeStatus.LIKED.status) {
                RecommendFeedbackStatEvent(CommonEventValue.Feedback.UNLIKE).apply {
                    this.itemIdKey.value = newsId
                    this.recIdKey.value = fragment.recId
                    this.fromKey.value = fragment.from
                    this.genderKey.value = fragment.gender
                    this.typeKey.value = RecommendFeedbackStatEvent.Type.NEWS
                    this.reportAll()
                }
            } else {
                RecommendFeedbackStatEvent(CommonEventValue.Feedback.LIKE).apply {
                    this.itemIdKey.value = newsId
                    this.recIdKey.value = fragment.recId
                    this.fromKey.value = fragment.from
                    this.genderKey.value = fragment.gender
                    this.typeKey.value = RecommendFeedbackStatEvent.Type.NEWS
                    this.reportAll()
                }
            }
            fragment.viewModel.dispatch(NewsDetailAction.LikeMoreNews(fragment.recId.orEmpty(), position, newsId, likeStatus))
        }
    }

    /**
     * Empty input returns silently. Input over 500 characters shows a toast and is kept, so 500
     * characters are accepted and 501 are rejected.
     */
    private class CommentSubmit(private val fragment: RenderDetailFragment) : () -> Unit {
        override fun invoke() {
            val content = fragment.binding.b.i.text.toString()
            if (content.isEmpty()) {
                return
            }
            if (content.length > 500) {
                ToastUtils.show(R.string.news_comment_content_exceeds_limit)
                return
            }

            val newsId = fragment.newsId
            if (newsId != null) {
                // A NewsComment stored in the input's tag marks a reply to that comment; a null
                // tag sends a top-level comment.
                val parentComment = if (fragment.binding.b.i.tag != null) fragment.binding.b.i.tag as NewsComment else null
                fragment.viewModel.dispatch(NewsDetailAction.SendComment(content, newsId, parentComment))
                RecommendFeedbackStatEvent(CommonEventValue.Feedback.COMMENT).apply {
                    this.itemIdKey.value = newsId
                    this.recIdKey.value = fragment.recId
                    this.fromKey.value = fragment.from
                    this.genderKey.value = fragment.gender
                    this.typeKey.value = RecommendFeedbackStatEvent.Type.NEWS
                    this.reportAll()
                }
                // The bar is reset only after a send; when newsId is null, nothing is sent and the
                // typed text remains.
                fragment.resetCommentBar()
            }
        }
    }

    /**
     * In browser mode it opens the comment list route with the current news. In native mode with
     * zero comments it opens the comment editor; otherwise it scrolls to the comment list.
     */
    private class BottomLayoutState(private val fragment: RenderDetailFragment) : (NewsDetailState) -> Unit {
        override fun invoke(state: NewsDetailState) {
            if (state.readMode == ReadMode.BROWSER_MODE.mode) {
                RouterHelper.getInstance().build("/comment/list").withParcelable("extra_news", fragment.news).navigation()
            } else {
                if (state.newsCommentNum <= 0L) {
                    fragment.showCommentEdit(null)
                } else {
                    // Posting waits for layout so the tops are measured; for example, a headline
                    // top of 1200 plus a comment list top of 300 scrolls to 1500.
                    fragment.binding.r.post {
                        fragment.binding.r.scrollTo(0, fragment.binding.h.layHeadline.top + fragment.binding.h.lvComment.top)
                    }
                }
            }
        }
    }

    /** Shows each new state in the screen's views. */
    private val render by lazy { NewsDetailRender(this) }

    override fun invalidate() {
        if (view != null) withState(viewModel) { render.render(it) }
    }

    /** Likes or unlikes a related article (see MoreLayoutLike). */
    fun likeMoreNews(position: Int, item: News) = MoreLayoutLike(this).invoke(position, item)

    /**
     * The comment bar: its comment part scrolls to the comments or opens the editor, Send posts
     * what was typed, the heart likes the article and the star keeps it in the favourites (the
     * view model's Retry action is the favourite toggle).
     */
    private fun initBarClicks() {
        commentBarBinding.commentLayout.setOnClickListener(DetailClickListener(this, 0))
        commentBarBinding.sendText.setOnClickListener { CommentSubmit(this).invoke() }
        commentBarBinding.likeIcon.setOnClickListener {
            withState(viewModel) { state ->
                state.newsItem?.news?.let { dispatch(NewsDetailAction.LikeNews(recId.orEmpty(), it.likeStatus)) }
            }
        }
        commentBarBinding.collectIcon.setOnClickListener { dispatch(NewsDetailAction.Retry) }
        binding.networkView.root.setOnClickListener { refreshDetail() }
    }

    /** When the reader last came back to this article. */
    private var readSince = 0L

    override fun onResume() {
        super.onResume()
        readSince = System.currentTimeMillis()
    }

    /**
     * Leaving the article records how long it was read (whole seconds, once the article has
     * loaded); the task service sends the records for the reading reward (TaskService.release).
     */
    override fun onPause() {
        super.onPause()
        val seconds = (System.currentTimeMillis() - readSince) / 1000
        withState(viewModel) { state ->
            val item = state.newsItem ?: return@withState
            if (seconds > 0) {
                taskService.recordReadInfo(ReadInfo(item.orderId, item.news.newsId, seconds, System.currentTimeMillis() / 1000))
            }
        }
    }

    /** Preloads the content of the related articles, so opening one of them is quick. */
    fun preloadRecommends(state: NewsDetailState) {
        state.relatedNews.forEach { PreloadNewsManager.preloadNewsContent(it) }
    }

    /** The reader page moved on in loading (see FragmentRunnable): the spinner goes away. */
    fun onProgressChanged() {
        hideLoading()
    }

    /** The reading-task dialog; RenderDetailFragmentShowTaskDialogLambda fills and shows it. */
    val taskDialog by lazy { TaskDialog() }

    /** Window height seen before the keyboard opened (see KeyboardVisibilityListener). */
    var originalHeight = 0

    var isKeyboardShown = false

    /** The keyboard closed while the edit row was gone: the bar goes back to its function row. */
    fun onKeyboardHidden() {
        resetCommentBar()
    }

    /** Shows the coins the read of this article earned. */
    fun showReadRewardDialog(rewardPoints: Int) {
        ReadRewardSuccessDialog().apply { reward = rewardPoints }.show(childFragmentManager, "ReadRewardSuccessDialog")
    }

    /**
     * Opens the article's source page in the browser mode of this screen. An article opened by its
     * id (a link, a route) comes without extra_news: it is the one the view model loaded, kept as
     * the screen's news for the way back (initClick) and the comment list.
     */
    fun jumpToOrigin() {
        val current = news ?: withState(viewModel) { it.newsItem?.news }?.also { news = it } ?: return
        readMode = ReadMode.BROWSER_MODE.mode
        viewModel.dispatch(NewsDetailAction.ChangeReadMode(readMode, current))
    }

    /** Shares the article shown; the channel is picked in the share dialog. */
    fun shareCurrentNewsInfo(channel: ShareChannel?) {
        doShare()
    }

    /**
     * Loads the article (again, after a network error) with the routing data the screen was
     * opened with.
     */
    fun refreshDetail() {
        dispatch(
            NewsDetailAction.GetNewsDetailData(
                recId.orEmpty(), gender.orEmpty(), from.orEmpty(), newsId.orEmpty(), news, requireActivity()
            )
        )
    }

    /** The bottom bar's click, run on the current state (see BottomLayoutState). */
    override fun onBottomLayoutClick() {
        withState(viewModel, BottomLayoutState(this))
    }

    /**
     * Acts only when the requested mode differs from the state's mode or force is true, so
     * repeating the current mode does nothing.
     */
    private class ChangeReadModeState(
        private val readMode: Int,
        private val force: Boolean,
        private val fragment: RenderDetailFragment,
        private val news: News
    ) : (NewsDetailState) -> Unit {
        override fun invoke(state: NewsDetailState) {

            if (state.readMode != readMode || force) {
                fragment.rendered = false
                fragment.rewardShown = true
                // Resets the reader WebView to a height of 600dp with 15dp side margins before the
                // new content loads.
                val webViewHeight = StatusBarUtils.dpToPx(600f)
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, webViewHeight)
                params.setMargins(StatusBarUtils.dpToPx(15f), params.topMargin, StatusBarUtils.dpToPx(15f), params.bottomMargin)
                fragment.readerWebView.layoutParams = params
                // The check avoids calling getChildAt(0) on an empty container.
                if (fragment.binding.u.childCount > 0) {
                    fragment.binding.u.getChildAt(0).hide()
                }
                fragment.binding.r.scrollTo(0, 0)
                fragment.showLoading()
                fragment.viewModel.dispatch(NewsDetailAction.ChangeReadMode(readMode, news))
            }
        }
    }

    /**
     * Does nothing once the fragment is detached. withState reads the current state, and the
     * dialog opens on the UI thread only when newsItem.news is present. The random values fall
     * within 100 to 299 and 50 to 99, because nextInt excludes its upper bound.
     */
    private class ShareCallback(private val fragment: RenderDetailFragment) : () -> Unit {
        override fun invoke() {
            if (!fragment.isAdded) {
                return
            }

            withState(fragment.viewModel) { state ->
                state.newsItem?.news?.let { news ->
                    runOnUiThread {
                        BaseShareNewsDialog.show(
                            news.layout ?: 0,
                            news,
                            Random.nextInt(100, 300),
                            Random.nextInt(50, 100).toFloat(),
                            fragment.taskToken.orEmpty(),
                            fragment.childFragmentManager,
                            fragment.shareListener
                        )
                    }
                }

                // The event and the channel stat below still run when the state holds no news.
                RecommendFeedbackStatEvent(CommonEventValue.Feedback.SHARE).apply {
                    this.itemIdKey.value = fragment.newsId
                    this.recIdKey.value = fragment.recId
                    this.fromKey.value = fragment.from
                    this.genderKey.value = fragment.gender
                    this.typeKey.value = RecommendFeedbackStatEvent.Type.NEWS
                    this.reportAll()
                }

                fragment.newsId?.let {
                    // The channel stat runs on a single background thread, off the caller's
                    // thread.
                    Dispatcher.runOnSingleBgThread {
                        Channels
                            .getShareChannelStat(false)
                            .invoke(it)
                    }
                }
            }
        }
    }

    /**
     * A null newsId skips the whole flow, so neither the token fetch nor the dialog happens. The
     * coroutine runs in lifecycleScope, so destroying the fragment cancels a pending token fetch.
     */
    fun doShare() {
        var shareCallback: () -> Unit = ShareCallback(this)
        newsId?.let {
            lifecycleScope.launch {
                // The share dialog needs the task token before it can be shown
                taskToken = taskService.fetchTaskUrl(it)
                // Loading is hidden on Main before the callback, because the callback checks
                // isAdded and then opens the dialog.
                withContext(Dispatchers.Main) {
                    hideLoading()
                }
                shareCallback()
            }
        }
    }

    /**
     * Unregistering from ScrollCallbackManager stops scrollHeight from touching the binding after
     * the view is gone; the WebView and JS proxy are released here as well.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        readerJsProxy.destroy()
        commentBarBinding.i.hideKeyboard()
        readerWebView.destroy()
        ScrollCallbackManager.remove(this)
    }

    /**
     * Finishes this screen, navigates with PRESS_BACK set to true and returns true.
     */
    override fun goHome(): Boolean {
        finish()
        RouterHelper.getInstance().build("/main/activity").withBoolean(ARouterConstants.MainActivity.PRESS_BACK, true).navigation()
        return true
    }

    /**
     * Ignores calls once the fragment is detached, and ignores moving scrolls while the comment
     * input has focus so the bar stays in place during typing.
     */
    override fun scrollHeight(height: Int, move: Boolean) {
        if (isDetached) {
            return
        }
        if (move && commentBarBinding.i.isFocused) {
            return
        }
        binding.b.root.post {
            // With a 60dp margin at density 2, the margin is 120px: a height of -300 shifts the
            // bar by -180, and a height of -100 puts it back at 0 and clears focus on a move.
            val margin = requireContext().dpf(60f)
            if (height < -margin) {
                binding.b.root.translationY = height.toFloat() + margin
            } else {
                binding.b.root.translationY = 0f
                if (move) {
                    commentBarBinding.i.clearFocus()
                }
            }
            // The reward dialog opens the first time the scroll passes the margin; rewardShown
            // then blocks later openings.
            if (height < -margin && !rewardShown) {
                viewModel.dispatch(NewsDetailAction.OpenRewardDialog())
                rewardShown = true
            }
        }
        if (move) {
            // Posted so the bottom check runs after the container's layout.
            binding.u.post {
                moreNewsLoaded = LQSystemUtils.isScrollToBottom(binding.r)
            }
        }
    }

    /**
     * Overrides the injected values with the raw arguments: newsId, recId and from fall back to an
     * empty string, while gender can become null. requireArguments throws when there is no bundle.
     */
    private fun newsDetailCommon() {
        newsId = requireArguments().getString("extra_news_id") ?: ""
        recId = requireArguments().getString("extra_rec_id") ?: ""
        gender = requireArguments().getString("extra_gender")
        from = requireArguments().getString("extra_from") ?: ""
        isClearHistory = arguments?.getBoolean("extra_clear_history") ?: return
    }

    override suspend fun showPermissionDialog(dialog: PermissionDialog) {
        dialog.show(this)
    }

    override fun showLoading() {
        loadingHelper.showLoading()
    }

    override fun hideLoading() {
        loadingHelper.hideLoading()
    }

    /**
     * The detail click acts only in browser mode. It switches back to native mode, restores the
     * header, clears and destroys the WebView, empties the container and dispatches
     * ChangeReadMode; news!! throws if news is null.
     */
    private fun initClick() {
        binding.e.conDetail.setOnClickListener {
            when (readMode) {
                ReadMode.BROWSER_MODE.mode -> {
                    readMode = ReadMode.NATIVE_MODE.mode
                    binding.r.scrollTo(0, 0)
                    binding.e.conIcon.setImageResource(R.drawable.ic_chevron_down)
                    binding.e.tvDetail.setText(R.string.newsDetails)
                    binding.i.show()
                    readerWebView.clearCache(true)
                    readerWebView.clearHistory()
                    binding.u.removeAllViews()
                    readerWebView.hide()
                    readerWebView.destroy()
                    viewModel.dispatch(NewsDetailAction.ChangeReadMode(readMode, news!!))
                }
            }
        }

        // In browser mode the WebView handles sharing; in native mode the SHARE event is reported
        // before doShare fetches the token.
        binding.e.ivShare.setOnClickListener {
            when (readMode) {
                ReadMode.BROWSER_MODE.mode -> {
                    readerWebView.shareCall()
                }

                ReadMode.NATIVE_MODE.mode -> {
                    RecommendFeedbackStatEvent(CommonEventValue.Feedback.SHARE).apply {
                        this.itemIdKey.value = newsId
                        this.recIdKey.value = recId
                        this.fromKey.value = from
                        this.genderKey.value = gender
                        this.typeKey.value = RecommendFeedbackStatEvent.Type.NEWS
                        this.reportAll()
                    }
                    doShare()
                }
            }
        }

    }

    /**
     * The flag is set before super.onDestroy runs.
     */
    override fun onDestroy() {
        isClearHistory = true
        super.onDestroy()
    }

}
