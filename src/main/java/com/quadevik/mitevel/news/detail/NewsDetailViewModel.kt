/*
 * Handles every action of the news detail screen. dispatch routes each NewsDetailAction in one of
 * two ways: it launches a coroutine that calls a helper with this view model, or it hands a
 * state-reading step to request, which runs that step against the current state. Helpers outside
 * the class read and change state through readState and updateState, because Mavericks keeps
 * setState and withState protected. Several actions check for a logged-in user first and open the
 * login route with extra_from "/news/detail" when there is none. Services come lazily from
 * RouterHelper, and HTTP repositories come from delegate providers.
 */
package com.quadevik.mitevel.news.detail

import android.os.Bundle
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.fenmero.framework.frame.mvi.MviViewModel
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.launchInViewModel
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.base.network.NetworkServiceRegionDelegate
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.news.export.data.CommentUser
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsComment
import com.quadevik.mitevel.user.export.UserService
import livedata.ResultLiveData
import app.news.NewsRepository
import app.news.ContentParser
import app.news.NewsReadingTask
import newsdata.TipsConfigApi
import com.quadevik.mitevel.news.detail.NewsDetailViewModelCollectNewsClosure as CollectNews
import com.quadevik.mitevel.news.detail.NewsDetailViewModelLikeNews as LikeNewsRequest
import com.quadevik.mitevel.news.detail.NewsDetailViewModelLikeMoreNews as LikeMoreNews
import com.quadevik.mitevel.news.detail.NewsDetailViewModelGetAdsClosure as GetAds
import com.quadevik.mitevel.news.detail.NewsDetailViewModelGetBannerAdsClosure as GetBannerAds
import com.quadevik.mitevel.news.detail.NewsDetailViewModelChangeReadModeClosure2 as ChangeReadMode
import com.quadevik.mitevel.news.detail.SendCommentStateHandler as SendCommentRequest
import com.quadevik.mitevel.news.detail.LoadMoreCommentStateHandler as LoadMoreComment
import router.RouterHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The class is also a CoroutineScope on Dispatchers.IO with a SupervisorJob, so a failing child
 * launched in it does not cancel its siblings. This scope is separate from viewModelScope, which
 * most branches of dispatch use.
 */
class NewsDetailViewModel(initialState: NewsDetailState) :
    MviViewModel<NewsDetailState, NewsDetailAction, BaseEffect>(initialState),
    CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {
    /** setState for the helpers outside this class (Mavericks keeps it protected). */
    internal fun updateState(reducer: NewsDetailState.() -> NewsDetailState) = setState(reducer)

    /** withState for the helpers outside this class. */
    internal fun readState(action: (NewsDetailState) -> Unit) = withState(action)


    /**
     * This holds a function rather than a repository, so callers invoke newsHttpService() to get
     * the instance that ApiHolder supplies for NewsRepository.
     */
    internal val newsHttpService: () -> NewsRepository by ApiHolder(NewsRepository::class.java)

    /**
     * This is a NewsRepository supplied by the region delegate, kept separate from
     * newsHttpService.
     */
    internal val newsHttpRegionService by NetworkServiceRegionDelegate<NewsRepository>()

    /**
     * The service is resolved on first access. The !! throws NullPointerException there if the
     * router returns null, instead of leaving a null behind.
     */
    val userService by lazy {
        RouterHelper.getInstance().navigation(UserService::class.java)!!
    }
    /**
     * Resolved the same way as userService. Retry, LikeNews, LikeMoreNews and SendComment all
     * check isLoggedIn on it.
     */
    val loginService by lazy {
        RouterHelper.getInstance().navigation(LoginService::class.java)!!
    }

    /**
     * One NewsReadingTask is created per view model, on first access.
     */
    val taskService by lazy {
        NewsReadingTask()
    }
    /**
     * Like newsHttpService, this is a provider function that is called to get the API.
     */
    internal val tipsConfigApi: () -> TipsConfigApi by ApiHolder(TipsConfigApi::class.java)
    /** The reading task of the article, for the screen's reward dialog (see GetNewsTaskData). */
    val newsTaskData = ResultLiveData<NewsReadingTask>()
    /**
     * Both fields start at zero, and nothing in this class assigns them.
     */
    var pageIndex = 0
    var pageSize = 0
    /**
     * Branches that launch return at once and change state later. Branches that call request run
     * their step synchronously on the current state. The else branch ignores every action that has
     * no case here.
     */
    override fun dispatch(action: NewsDetailAction) {
        when (action) {
            is NewsDetailAction.GetNewsDetailData -> {
                viewModelScope.launch {
                    getNewsDetailData(
                        news = action.news,
                        recId = action.recId,
                        newsId = action.newsId,
                        activity = action.activity,
                        gender = action.gender,
                        from = action.from
                    )
                }
            }
            is NewsDetailAction.GetNewsTaskData -> {
                // newsId and the LiveData are read before launch. The helper posts its result into
                // newsTaskData, which is the value the screen observes.
                val newsId = action.newsId
                val liveData = newsTaskData
                viewModelScope.launch {
                    newsTaskDataLaunch(newsId, this@NewsDetailViewModel, liveData)
                }
            }
            is NewsDetailAction.GetNewsTaskDataCache -> {
                viewModelScope.launch {
                    newsTaskDataCacheLaunch(action.newsId, this@NewsDetailViewModel)
                }
            }
            is NewsDetailAction.GetBannerAds -> viewModelScope.launch(Dispatchers.IO) {
                DailyTipBlock(this@NewsDetailViewModel)()
            }
            is NewsDetailAction.Retry -> {
                // When nobody is logged in, this opens the login screen and skips the step.
                // Otherwise CollectNews runs on the current state.
                if (!loginService.isLoggedIn(ContextUtils.getAppContext())) {
                    RouterHelper.build("/login/main").withString("extra_from", "/news/detail").navigation()
                } else {
                    request(CollectNews(this))
                }
            }
            is NewsDetailAction.LikeNews -> {

                if (!loginService.isLoggedIn(ContextUtils.getAppContext())) {
                    RouterHelper.build("/login/main").withString("extra_from", "/news/detail").navigation()
                } else {
                    // The step receives the like status, this view model and the recommendation
                    // id.
                    request(LikeNewsRequest(action.likeStatus, this, action.recId))
                }
            }
            is NewsDetailAction.LikeMoreNews -> {
                // The same login gate as LikeNews. The step also gets the newsId and the list
                // position of the item.
                if (!loginService.isLoggedIn(ContextUtils.getAppContext())) {
                    RouterHelper.build("/login/main").withString("extra_from", "/news/detail").navigation()
                } else {
                    request(
                        LikeMoreNews(
                            this,
                            action.likeStatus,
                            action.recId,
                            action.newsId,
                            action.pos
                        )
                    )
                }
            }
            is NewsDetailAction.Exit -> {
                // Exit runs the GetAds step against the current state.
                request(GetAds(this))
            }
            is NewsDetailAction.GetBannerAdsAction -> {
                request(GetBannerAds(action.activity, this))
            }
            is NewsDetailAction.ReportNews -> {
                // A null id and an id of 0L both count as logged out. The return then leaves
                // dispatch, so no report is launched.
                if (userService.getUserId() == null || userService.getUserId() == 0L) {
                    val bundle = Bundle()
                    RouterHelper.getInstance()
                        .build("/login/main")
                        .withString("extra_from", "/news/detail")
                        .navigation()
                    return
                }
                // The report runs on IO within viewModelScope, so it is cancelled if the view
                // model is cleared.
                viewModelScope.launch(Dispatchers.IO) {
                    reportNews(this@NewsDetailViewModel, action.news)
                }
            }
            is NewsDetailAction.ChangeReadMode -> {
                // Mavericks runs withState blocks after pending setState reducers, so the
                // ChangeReadMode step sees the new readMode.
                setState { copy(readMode = action.mode) }
                request(ChangeReadMode(action.mode, action.news, this))
            }
            is NewsDetailAction.SendComment -> {
                if (loginService.isLoggedIn(ContextUtils.getAppContext())) {
                    val newsId = action.newsId
                    val comment = action.comment
                    val replyComment = action.replyComment

                    // The Sending effect goes out before the placeholder step and the network send
                    // start.
                    sendEffect(DetailBase.Sending)
                    // A top-level comment has no replyComment, so both commentId and replyId
                    // become 0L. For a reply, they take that comment's id and its author's uid.
                    val commentId = replyComment?.commentId ?: 0L
                    val replyId = replyComment?.user?.uid ?: 0L
                    // Local placeholder comment shown until the server responds
                    val sentComment = NewsComment(
                        commentId = System.currentTimeMillis(),
                        content = comment,
                        createTs = System.currentTimeMillis() / 1000,
                        isLike = false,
                        likeNum = 0,
                        replyComments = emptyList(),
                        replyCommentNum = 0,
                        user = CommentUser(
                            avatar = loginService.getAvatarUrl(),
                            name = loginService.getUserName() ?: "",
                            uid = loginService.getUserId()
                        )
                    )
                    // The placeholder, the reply target and commentId go to the step, which runs
                    // on the current state before the send is launched.
                    request(
                        SendCommentRequest(
                            replyComment,
                            sentComment,
                            this@NewsDetailViewModel,
                            commentId
                        )
                    )
                    // A fresh CoroutineScope has no link to viewModelScope, so the send and its
                    // retries continue after the view model is cleared.
                    CoroutineScope(Dispatchers.IO).launch {
                        sendCommentWithRetry(commentId, comment, newsId, replyId, this@NewsDetailViewModel)
                    }
                } else {
                    RouterHelper.build("/login/main").withString("extra_from", "/news/detail").navigation()
                }
            }
            is NewsDetailAction.ReportComment -> {
                viewModelScope.launch(Dispatchers.IO) {
                    reportComment(this@NewsDetailViewModel, action.commentId)
                }
            }
            is NewsDetailAction.LikeComment -> {
                val newsComment = action.comment
                val newsId = action.newsId
                // A negative position is clamped to 0; for example, -1 becomes 0, and 3 stays 3.
                val pos = action.pos.run { if (this < 0) 0 else this }
                viewModelScope.launch(Dispatchers.IO) {
                    // The clamped position is handed to the helper wrapped in an IntRef.
                    newsDetailViewModelLikeComment(newsComment, newsId, kotlin.jvm.internal.Ref.IntRef().apply { element = pos })
                }
            }
            is NewsDetailAction.LikeReplyComment -> {
                val pos = action.pos
                val replyPos = action.replyPos
                val replyComment = action.replyComment
                val newsId = action.newsId
                viewModelScope.launch(Dispatchers.IO) {
                    // The outer comment position and the reply's position inside it are passed
                    // through as given, without the clamping that LikeComment applies.
                    newsDetailViewModelLikeReplyComment(replyComment, newsId, pos, replyPos)
                }
            }
            is NewsDetailAction.LoadMoreComment -> {
                // Loading more comments is a state-reading step keyed by newsId.
                request(LoadMoreComment(this@NewsDetailViewModel, newsId = action.newsId))
            }
            is NewsDetailAction.ShareComplete -> shareComplete(action.shareId)
            // The reader scrolled into the article: its reading task fills the reward dialog.
            is NewsDetailAction.OpenRewardDialog -> withState { state ->
                state.newsItem?.news?.newsId?.let { dispatch(NewsDetailAction.GetNewsTaskData(it)) }
            }
            // Close is the screen's own business; nothing to do here.
            else -> {}
        }
    }

    /** The screen's helpers send their actions under this name. */
    fun sendIntent(intent: NewsDetailAction) = dispatch(intent)

    /** Runs a state-reading step (the *Closure and *StateHandler classes) on the current state. */
    private fun request(step: (NewsDetailState) -> Unit) = withState(step)

    /**
     * Each call returns a new ResultLiveData that the worker fills later, along with a fresh
     * BooleanRef that starts false. The ShareComplete branch of dispatch discards this return
     * value.
     */
    fun shareComplete(shareId: String) = ResultLiveData<Boolean>().apply {
        viewModelScope.launch {
            shareCompleteWorker(this@apply, kotlin.jvm.internal.Ref.BooleanRef(), this@NewsDetailViewModel, shareId)
        }
    }

    internal suspend fun parseOriginalContent(news: News) {
        // originUrl!! throws if the news item has no origin URL. The result pair splits into the
        // page content and its image URLs.
        val (content, imgUrls) = ContentParser.fetchPageWithImages(news.originUrl!!)
        // The state gets the parsed content only after the fetch has finished.
        setState { copy(originalHtml = content, originalImageUrls = imgUrls) }
    }

    internal suspend fun saveNewsReadMode(news: News) {
        // result.first becomes the saved and displayed content, and result.second becomes
        // imageUrls.
        val result = ContentParser.fetchNewsDetail(news.newsId)
        // This copy shadows the parameter and stores result.first in content. Only the copy is
        // saved, and the caller's object is left unchanged.
        val news = news.copy(content = result.first)
        // If newsDao() returns null, the save is skipped. Any Throwable from saving is caught, so
        // the state update below always runs.
        try {
            DBManager.newsDao()?.saveNews(news)
        } catch (e: Throwable) {

        }
        // COMPLETE is set together with the fetched content, so the screen switches to it in a
        // single state change.
        setState {
            copy(
                content = result.first,
                newsContentState = NewsContentState.COMPLETE.state,
                imageUrls = result.second
            )
        }
    }

    /**
     * Mavericks uses this factory to build the view model from its state.
     */
    companion object : MavericksViewModelFactory<NewsDetailViewModel, NewsDetailState> {

        override fun create(
            viewModelContext: ViewModelContext,
            state: NewsDetailState
        ) =
            NewsDetailViewModel(state)

        /**
         * Without any saved or argument state, the screen starts from a default NewsDetailState.
         */
        override fun initialState(viewModelContext: ViewModelContext) = NewsDetailState()

    }

}
