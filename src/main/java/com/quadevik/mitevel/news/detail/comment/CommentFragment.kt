/*
 * Shows the comment screen for one news item: a header card for the news, then a list of
 * recommended news, a comment count title and the comments, with an input bar at the bottom for
 * comments and replies. User actions such as likes, reports, picking a reply target, sending,
 * refreshing and loading more are sent as CommentReplyActions to CommentViewModel. invalidate
 * rebuilds the whole list from the view model state and submits it to the adapter. Most actions
 * need the injected news and do nothing while it is null.
 */
package com.quadevik.mitevel.news.detail.comment

import com.quadevik.mitevel.news.detail.showKeyboard
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import bindings.FragmentCommentBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.TimeFormatter
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.news.detail.DetailBase
import com.quadevik.mitevel.news.export.data.LikeStatus
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsComment
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import diff.DiffItem
import com.quadevik.mitevel.news.main.NewsDiffCallback
import items.CommentTitleItem
import items.RecommendNewsItem

class CommentFragment : BaseFragment<ViewBinding>(), CommentListener {

    @Autowired(name = "extra_news")
    @JvmField
    var news: News? = null

    val statusBarHeight = StatusBarUtils.getCurrentScreenHeight()
    val viewModel: CommentViewModel by fragmentViewModel()

    /**
     * Throws if the binding is null or is not a FragmentCommentBinding, so this can only be called
     * between createBinding and view teardown.
     */
    private fun getBinding() = binding!! as FragmentCommentBinding

    /**
     * Writes the news straight into the header card views, without going through state.
     */
    fun bindNews(news: News) {
        news.firstNewsImage?.let {
            ImageLoader.loadRounded(it, getBinding().topNewsCl.newsIv, 6)
        }
        getBinding().topNewsCl.newsTitleTv.text = news.title
        // Only an exact match with LikeStatus.LIKED.status shows the liked icon; any other value
        // shows the unliked icon.
        if (news.likeStatus == LikeStatus.LIKED.status) {
            getBinding().topNewsCl.newsLikeIv.setImageResource(com.quadevik.mitevel.base.R.mipmap.ic_new_like)
        } else {
            getBinding().topNewsCl.newsLikeIv.setImageResource(com.quadevik.mitevel.base.R.mipmap.ic_new_unlike)
        }
        getBinding().topNewsCl.newsLikeCountTv.text = news.likeCount.toString()
        // news.time is multiplied by 1000, so it is handled as seconds and turned into
        // milliseconds, for example 90 becomes 90000.
        getBinding().topNewsCl.newsTimeTv.text = TimeFormatter.toTimeAgo(news.time * 1000)
    }

    var commentsLoaded = false

    /**
     * Starts with no item types; initView registers the binders for the row classes that
     * invalidate submits.
     */
    private val adapter = MultiTypeListAdapter<Any>(NewsDiffCallback())

    /**
     * Kept in a field so that onDestroy can remove the same instance that initView added.
     */
    private var layoutListener: KeyboardLayoutListener? = null

    /**
     * Builds the rows in a fixed order: an optional recommendation row, the title row, then the
     * comments. For example, with recommended news and 3 comments that gives 5 rows, and with no
     * recommendations it gives 4. The header is bound again from topNews each time this runs.
     */
    override fun invalidate() {
        withState(viewModel) {
            val list = mutableListOf<DiffItem>()
            it.topNews?.let { news -> bindNews(news) }
            val news = it.recommendNews
            if (news.isNotEmpty()) {
                list.add(RecommendNewsItem(news))
            }
            list.add(CommentTitleItem(it.commentNumber))
            list.addAll(it.comments)
            adapter.submitList(list)
        }
    }

    /**
     * Empties the input and clears the reply target in state.
     */
    fun clearInput() {
        getBinding().bottomLayout.edit.setText("")
        viewModel.dispatch(CommentReplyActions.SetReplyComment(null))
    }

    override fun reportComment(commentId: Long) {
        viewModel.dispatch(CommentReplyActions.ReportComment(commentId))
    }

    /**
     * If news is null, the return leaves the withState block and nothing is sent. The position
     * lets the view model find the row to update.
     */
    override fun likeComment(position: Int, comment: NewsComment) {
        withState(viewModel) {
            viewModel.dispatch(CommentReplyActions.LikeComment(position, comment, news?.newsId ?: return@withState))
        }
    }

    /**
     * commentPosition is the parent comment's row, and position is the reply's place under that
     * comment.
     */
    override fun likeReplyComment(commentPosition: Int, position: Int, commentId: NewsComment) {
        withState(viewModel) {
            viewModel.dispatch(
                CommentReplyActions.LikeReplyComment(commentPosition, position, commentId, news?.newsId ?: return@withState)
            )
        }
    }

    /**
     * Unregisters the keyboard listener that initView added to the root view.
     */
    override fun onDestroy() {
        super.onDestroy()
        getBinding().root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * post delays the keyboard request until after the current pass of the UI message queue.
     */
    override fun setReplyComment(comment: NewsComment) {
        viewModel.dispatch(CommentReplyActions.SetReplyComment(comment))
        getBinding().bottomLayout.edit.post {
            getBinding().bottomLayout.edit.showKeyboard()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val fragmentBinding = FragmentCommentBinding.inflate(inflater, container, false)
        return fragmentBinding
    }

    override fun initView() {
        val window = requireActivity().window
        applyImmerseLayout(this@CommentFragment, window, getBinding().topBar)
        getBinding().backIv.setOnClickListener {
            finishActivity()
        }
        // Captures the value of news at this moment, so the handler gets null if injection has not
        // filled the field yet.
        adapter.register(
            NewsComment::class.java,
            CommentActionHandler(
                news,
                this,
                true
            )
        )
        // Opens the detail route for the tapped recommendation with its id, source, rec id and
        // parcel. Then it finishes this activity, so the comment screen is not left underneath.
        adapter.register(
            RecommendNewsItem::class.java,
            RecommendNewsBinder {
                ARouter.getInstance().build("/news/detail")
                    .withString("extra_news_id", it.newsId)
                    .withString(
                        "extra_from",
                        RecommendFeedbackStatEvent.From.COMMENT_LIST.value
                    )
                    .withString("extra_rec_id", it.recId)
                    .withParcelable("extra_news", it).navigation()
                finishActivity()
            }
        )
        adapter.register(
            CommentTitleItem::class.java,
            CommentTitleBinder()
        )
        val layoutManager = LinearLayoutManager(requireContext())
        getBinding().recyclerView.layoutManager = layoutManager
        getBinding().recyclerView.adapter = adapter
        // Both callbacks send nothing while news is null. The loading indicators are stopped in
        // observeViewEvents.
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                news?.apply {
                    viewModel.dispatch(CommentReplyActions.LoadMoreComment(this.newsId))
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                news?.apply {
                    viewModel.dispatch(CommentReplyActions.RefreshComment(this.newsId))
                }
            }
        })
        // An empty listener still makes the view clickable, so taps on it are consumed there.
        getBinding().bottomLayout.commentLayout.setOnClickListener {

        }
        getBinding().bottomLayout.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Colours the send label color_1B7BFF while there is text and color_2A2A2A when the
            // input is empty.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    getBinding().bottomLayout.sendText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.quadevik.mitevel.base.R.color.color_1B7BFF
                        )
                    )
                } else {
                    getBinding().bottomLayout.sendText.setTextColor(ContextCompat.getColor(
                        requireContext(),
                        com.quadevik.mitevel.base.R.color.color_2A2A2A
                    ))
                }
            }
        })
        // Puts the bottom bar in edit mode by hiding the function row and showing the input row.
        getBinding().bottomLayout.apply {
            funcCl.hide()
            commentEditCl.show()
        }
        // Sends the raw text with the news id. The input is cleared only later, when the view
        // model sends DetailDefault.
        getBinding().bottomLayout.sendText.setOnClickListener {
            news?.let { viewModel.dispatch(CommentReplyActions.SendComment(getBinding().bottomLayout.edit.text.toString(), it.newsId)) }
        }
        layoutListener = KeyboardLayoutListener(this)
        getBinding().root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Runs each time the screen becomes visible. It binds the header, stores the news as topNews
     * and reloads the comments.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        news?.apply {
            bindNews(this)
            viewModel.dispatch(CommentReplyActions.BindTopNews(this))
            viewModel.dispatch(CommentReplyActions.RefreshComment(this.newsId))
        }
    }

    override fun observeViewEvents() {
        // Load more is turned on or off to follow hasMore.
        viewModel.onEach(CommentState::hasMore) {
            getBinding().refreshLayout.setEnableLoadMore(it)
        }
        // Any change to isRequest stops both the refresh and the load-more indicators.
        viewModel.onEach(CommentState::isRequest) {
            getBinding().refreshLayout.finishRefresh()
            getBinding().refreshLayout.finishLoadMore()
        }
        observeEvents(viewModel) {
            when (it) {
                is DetailBase.DetailDefault -> {
                    // After DetailDefault the input is cleared and the keyboard is shown again, so
                    // the user can keep typing.
                    clearInput()
                    getBinding().bottomLayout.edit.post {
                        getBinding().bottomLayout.edit.showKeyboard()
                    }
                }

                else -> {}
            }
        }
    }
}
