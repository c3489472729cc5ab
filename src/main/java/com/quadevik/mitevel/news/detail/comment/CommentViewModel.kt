/*
 * Turns each CommentReplyActions into state changes and background work for the news comment
 * screen. Some actions only update CommentState. Others first call setState with a reducer object
 * and then launch a coroutine, mostly on Dispatchers.IO, with a helper object that holds this view
 * model and the action's ids. Those helpers reach state through updateState and readState, which
 * forward to setState and withState. Network calls invoke newsHttpService each time to get the
 * NewsRepository. selectedComment carries the comment picked by SetReplyComment over to the next
 * SendComment, which checks login first.
 */
package com.quadevik.mitevel.news.detail.comment

import com.fenmero.framework.frame.mvi.MviViewModel
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsComment
import app.news.ContentParser
import app.news.NewsRelatedRequest
import app.news.NewsRepository
import toast.ToastUtils
import network.ApiResult
import comment.CommentLikeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommentViewModel(
    initialState: CommentState
) : MviViewModel<CommentState, CommentReplyActions, BaseEffect>(initialState) {
    /** setState for the helpers outside this class (Mavericks keeps it protected). */
    internal fun updateState(reducer: CommentState.() -> CommentState) = setState(reducer)

    /** withState for the helpers outside this class. */
    internal fun readState(action: (CommentState) -> Unit) = withState(action)


    /**
     * Built on first use by the CommentViewModelLoginServiceClosure2 initializer; in this class
     * only SendComment reads it.
     */
    private val loginService by lazy(CommentViewModelLoginServiceClosure2)
    /**
     * Assigned by SetReplyComment and read by SendComment as the comment being replied to; this
     * class never resets it, so it stays set for later sends.
     */
    var selectedComment: NewsComment? = null
    var pageIndex = 0

    // Provider of the repository; invoke it to obtain the service instance.
    internal val newsHttpService: () -> NewsRepository by ApiHolder(NewsRepository::class.java)

    /**
     * run makes viewModelScope the receiver of every launch below.
     */
    override fun dispatch(action: CommentReplyActions): Unit = viewModelScope.run {
        when (action) {
            is CommentReplyActions.RefreshComment -> {
                // State changes before the request starts, so the reducer's change is published
                // ahead of any result; the other load actions keep the same order.
                setState(CommentViewModelRefreshCommentClosure)
                launch(
                    Dispatchers.IO,
                    block = CommentViewModelRefreshCommentClosure2(this@CommentViewModel, action.newsId)
                )
            }

            is CommentReplyActions.LoadMoreComment -> {
                setState(CommentViewModelLoadMoreCommentClosure)
                launch(
                    Dispatchers.IO,
                    block = CommentViewModelLoadMoreCommentClosure2(this@CommentViewModel, action.newsId)
                )
            }

            is CommentReplyActions.BindTopNews -> {
                setState {
                    copy(topNews = action.news)
                }
                // Launched without a dispatcher, so getRelatedNews runs on the scope's default
                // dispatcher and only the handling of its result moves to Dispatchers.IO.
                launch {
                    val newsRelateResult =
                        newsHttpService().getRelatedNews(NewsRelatedRequest(action.news.newsId))
                    withContext(Dispatchers.IO) {
                        // A failed call or null data leaves recommendNews unchanged and shows no
                        // message.
                        if (newsRelateResult is ApiResult.Success && newsRelateResult.response.data != null) {
                            val newsList = mutableListOf<News>()
                            newsRelateResult.response.data!!.news.forEach {
                                // News without an image get their content replaced by
                                // ContentParser.getNewsText for that id, and every item gets the
                                // response's recId. For example, with three related news where one
                                // has an empty imageUrl, all three carry recId and only that one
                                // gets new content.
                                if (it.imageUrl.isNullOrEmpty()) {
                                    val imageUrl =
                                        ContentParser.getNewsText(it.newsId, false)
                                    newsList.add(
                                        it.copy(
                                            content = imageUrl,
                                            recId = newsRelateResult.response.data!!.recId
                                        )
                                    )
                                } else {
                                    newsList.add(
                                        it.copy(
                                            recId = newsRelateResult.response.data!!.recId
                                        )
                                    )
                                }
                            }
                            setState {
                                copy(
                                    recommendNews = newsList
                                )
                            }
                        }
                    }
                }
            }

            is CommentReplyActions.ReportComment -> {
                launch(
                    Dispatchers.IO,
                    block = CommentViewModelReportCommentClosure(this@CommentViewModel, action.commentId)
                )
            }

            is CommentReplyActions.LikeComment -> {
                launch(Dispatchers.IO) {
                    val result = newsHttpService().likeComment(
                        CommentLikeRequest(
                            action.comment.commentId,
                            newsId = action.newsId
                        )
                    )
                    if (result is ApiResult.Success) {
                        withState { state ->
                            val comments = mutableListOf<NewsComment>()
                            comments.addAll(state.comments)
                            // The toggle starts from action.comment's own flag, not from the item
                            // now in state. isLike true with likeNum 5 becomes false with 4, and
                            // false with 5 becomes true with 6. The copy is changed, and
                            // action.pos must be a valid index into state.comments.
                            val newComment = action.comment.copy()
                            if (newComment.isLike) {
                                newComment.likeNum--
                            } else {
                                newComment.likeNum++
                            }
                            newComment.isLike = !newComment.isLike
                            comments[action.pos] = newComment
                            // setState runs inside the withState callback, so the new list is
                            // built from the state read just before.
                            setState { copy(comments = comments) }
                        }
                    } else {
                        // Every non-Success result lands here.
                        ToastUtils.showToast(R.string.common_fail)
                    }
                }
            }

            is CommentReplyActions.LikeReplyComment -> {
                // Unlike the other like actions, this runs on the scope's default dispatcher; pos
                // picks the parent comment and replyPos picks the reply inside it.
                launch(
                    block = CommentViewModelLikeReplyCommentClosure(
                        this@CommentViewModel,
                        action.replyComment,
                        action.newsId,
                        action.pos,
                        action.replyPos
                    )
                )
            }

            is CommentReplyActions.SetReplyComment -> {
                selectedComment = action.comment
            }

            is CommentReplyActions.SendComment -> {
                // When the user is not logged in, they are routed to the login page with
                // extra_from set to /news/detail, and the comment in this action is not sent.
                if (!loginService.isLoggedIn(ContextUtils.getAppContext())) {
                    router.RouterHelper.build("/login/main").withString(
                        "extra_from",
                        "/news/detail"
                    ).navigation()
                } else {
                    launch {
                        // selectedComment may be null, and then null is passed as the parent id.
                        sendCommentRequest(selectedComment?.commentId, action.comment, action.newsId)
                    }
                }
            }

            is CommentReplyActions.RefreshReplyComment -> {
                setState(CommentViewModelRefreshReplyCommentClosure)
                launch(
                    Dispatchers.IO,
                    block = CommentViewModelRefreshReplyCommentClosure2(
                        this@CommentViewModel,
                        action.commentId
                    )
                )
            }

            is CommentReplyActions.LoadMoreCommentReply -> {
                setState(CommentViewModelLoadMoreCommentReplyClosure)
                launch(
                    Dispatchers.IO,
                    block = CommentViewModelLoadMoreCommentReplyClosure2(this@CommentViewModel, action.commentId)
                )
            }

            is CommentReplyActions.LikeReplyTopComment -> {
                launch(
                    Dispatchers.IO,
                    block = CommentViewModelLikeReplyTopCommentClosure(
                        this@CommentViewModel,
                        action.comment,
                        action.newsId
                    )
                )
            }

            is CommentReplyActions.InitReplyNum -> {
                setState {
                    copy(commentNumber = action.replyNum)
                }
            }
        }
    }
}
