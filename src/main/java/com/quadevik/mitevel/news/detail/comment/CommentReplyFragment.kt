/*
 * Shows one news comment at the top of the screen with a paged list of its replies, and lets the
 * user like, report and reply to them. The news and comment arrive in injected fields, and
 * onViewsReady wires the list, the refresh layout and the input bar. Each user action becomes a
 * CommentReplyActions dispatch to CommentViewModel. State changes drive invalidate, which rebinds
 * the top comment, the reply count and the list, while one-off events reset the input. The
 * fragment is also the CommentListener that item handlers and click listeners call back into.
 */
package com.quadevik.mitevel.news.detail.comment

import com.quadevik.mitevel.news.detail.showKeyboard
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.fenmero.framework.frame.mvi.LarkBaseFragment
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.fenmero.framework.frame.utils.extensions.gone
import com.fenmero.framework.frame.utils.extensions.visible
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.TimeFormatter
import com.quadevik.mitevel.news.detail.DetailBase
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsComment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.airbnb.mvrx.withState
import bindings.FragmentCommentReplyBinding
import com.quadevik.mitevel.news.main.NewsDiffCallback
import items.CommentReplyTitleItem
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener
import diff.DiffItem

class CommentReplyFragment : BaseFragment<FragmentCommentReplyBinding>(), CommentListener {
    /**
     * Filled by route injection under these extra names before onViewsReady; both must be non-null
     * or the screen closes.
     */
    @Autowired(name = "extra_news")
    @JvmField
    var news: News? = null

    @Autowired(name = "extra_comment")
    @JvmField
    var comment: NewsComment? = null

    val viewModel: CommentViewModel by fragmentViewModel()
    /**
     * Holds a title row followed by the replies; rows are diffed with NewsDiffCallback.
     */
    private val adapter = MultiTypeListAdapter<Any>(NewsDiffCallback())

    /**
     * Kept so onDestroy can remove the same listener that onViewsReady added.
     */
    private var layoutListener: KeyboardVisibilityListener? = null
    var keyboardShown = false
    val statusBarHeight = StatusBarUtils.getCurrentScreenHeight()

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentCommentReplyBinding {
        return FragmentCommentReplyBinding.inflate(inflater, group, false)
    }

    override fun onViewsReady() {
        LarkBaseFragment.applyImmerseLayout(this, requireActivity().window, binding.topBar)
        binding.backIv.setOnClickListener {
            finishActivity()
        }
        // The back button is wired before this check, so it still works. With either argument
        // missing, the activity finishes and nothing below is set up.
        if (news == null || comment == null) {
            finishActivity()
            return
        }

        // The comment from the arguments is shown at once; invalidate later rebinds from
        // state.topReplyComment.
        bindComment(comment)
        comment?.run {
            showReplyCount(replyCommentNum)
        }

        adapter.register(CommentReplyTitleItem::class.java, CommentReplyTitleBinder())
        // Reply rows are NewsComment objects handled by CommentActionHandler, with this fragment
        // as their listener.
        adapter.register(NewsComment::class.java, CommentActionHandler(news, this, false))

        binding.recyclerView.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context)
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object :
             RefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // If comment is null, the callback returns without dispatching anything.
                viewModel.dispatch(CommentReplyActions.RefreshReplyComment(comment?.commentId ?: return))
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.dispatch(CommentReplyActions.LoadMoreCommentReply(comment?.commentId ?: return))
            }
        })

        // Switches the bottom bar from its function row to the edit row.
        binding.bottomLayout.funcCl.gone()
        binding.bottomLayout.commentEditCl.visible()
        binding.bottomLayout.sendText.setOnClickListener {
            // Without a reply chosen in the list, the reply goes to the comment on top.
            if (viewModel.selectedComment == null) viewModel.dispatch(CommentReplyActions.SetReplyComment(comment))
            // The text goes out with the news id; the target is the comment chosen through
            // SetReplyComment, either above or by setReplyComment.
            news?.let { viewModel.dispatch(CommentReplyActions.SendComment(binding.bottomLayout.edit.text.toString(), it.newsId)) }
        }

        binding.bottomLayout.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // The send label takes one colour while the box holds text and the other when it is
            // empty or null.
            override fun afterTextChanged(editable: Editable?) {
                if (!editable.isNullOrEmpty()) {
                    binding.bottomLayout.sendText.setTextColor(ContextCompat.getColor(requireContext(), com.quadevik.mitevel.base.R.color.color_1B7BFF))
                } else {
                    binding.bottomLayout.sendText.setTextColor(ContextCompat.getColor(requireContext(), com.quadevik.mitevel.base.R.color.color_2A2A2A))
                }
            }
        })
        // Root layout changes go to KeyboardVisibilityListener until onDestroy removes it.
        layoutListener = KeyboardVisibilityListener(this)
        binding.rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Dispatches a load-more for the replies whether visible is true or false; does nothing if
        // comment is null.
        viewModel.dispatch(CommentReplyActions.LoadMoreCommentReply(comment?.commentId ?: return))
    }

    override fun observeViewEvents() {
        // When hasMore is false, the layout shows its no-more-data state and stops offering
        // load-more.
        viewModel.onEach(CommentState::hasMore) { hasMore ->
            binding.refreshLayout.setNoMoreData(!hasMore)
        }
        // Any change of isRequest, either way, ends both the refresh and the load-more animations.
        viewModel.onEach(CommentState::isRequest) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        // DetailDefault clears the input and the reply target. Focusing is posted to the edit
        // view's queue so it runs after the reset text is handled.
        BaseFragment.observeEvents(this, viewModel) {
            when (it) {
                is DetailBase.DetailDefault -> {
                    clearReplyInput()
                    binding.bottomLayout.edit.post {
                        focusEditText()
                    }
                }
            }
        }
    }

    override fun reportComment(commentId: Long) {
        viewModel.dispatch(CommentReplyActions.ReportComment(commentId))
    }

    /**
     * Rebuilds the whole list on each call, with the title row first and then state.comments. A
     * commentNumber of -1 leaves the count from the arguments on screen, while 0 shows zero.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            val items = ArrayList<DiffItem>()

            bindComment(state.topReplyComment)
            val commentNumber = state.commentNumber
            if (commentNumber >= 0) {
                showReplyCount(commentNumber)
            }

            items.add(CommentReplyTitleItem)
            items.addAll(state.comments)

            adapter.submitList(items)
        }
    }

    /**
     * Fills the news_reply_title format string with count, and puts the raw number in the top
     * comment's count field.
     */
    private fun showReplyCount(count: Long) {
        val countText = getString(com.quadevik.mitevel.base.R.string.news_reply_title)
        val text = String.format(countText, count)
        binding.title.text = text
        binding.topCommentLayout.commentTv.text = count.toString()
    }

    /**
     * A null comment keeps whatever is already bound.
     */
    private fun bindComment(comment: NewsComment?) {
        comment ?: return
        ImageLoader.loadWithFallback(comment.user.avatar, binding.topCommentLayout.commentUserAvatar)

        binding.topCommentLayout.commentUserName.text = comment.user.name

        if (comment.isLike) {
            binding.topCommentLayout.commentLikeIv.setImageResource(com.quadevik.mitevel.base.R.mipmap.ic_new_like)
        } else {
            binding.topCommentLayout.commentLikeIv.setImageResource(com.quadevik.mitevel.base.R.mipmap.ic_new_unlike)
        }
        binding.topCommentLayout.commentLikeTv.text = comment.likeNum.toString()
        binding.topCommentLayout.commentContentTv.text = comment.content
        // createTs is in seconds and multiplied to milliseconds, so 90 becomes 90000.
        binding.topCommentLayout.commentTimeTv.text = TimeFormatter.toTimeAgo(comment.createTs * 1000)

        // Both top-comment listeners get position 0 together with this comment.
        binding.topCommentLayout.commentLikeIv.setOnClickListener(
            CommentClickListener2(
                this@CommentReplyFragment,
                comment,
                0
            )
        )
        binding.topCommentLayout.commentIv.setOnClickListener(
            CommentActionClickListener(
                this@CommentReplyFragment,
                comment,
                0
            )
        )
    }


    /**
     * withState only wraps the dispatch; if news is null, return@withState drops the like.
     */
    override fun likeComment(position: Int, comment: NewsComment) {
        withState(viewModel) {
            viewModel.dispatch(
                CommentReplyActions.LikeComment(
                    position,
                    comment, news?.newsId ?: return@withState
                )
            )
        }
    }

    /**
     * Same as likeComment, but passes both the parent's and the reply's positions.
     */
    override fun likeReplyComment(parentPosition: Int, position: Int, comment: NewsComment) {
        withState(viewModel) {
            viewModel.dispatch(
                CommentReplyActions.LikeReplyComment(
                    parentPosition,
                    position,
                    comment, news?.newsId ?: return@withState
                )
            )
        }
    }

    /**
     * Selects the reply target first, then posts the keyboard request so it runs after the current
     * work on the edit view.
     */
    override fun setReplyComment(comment: NewsComment) {
        viewModel.dispatch(CommentReplyActions.SetReplyComment(comment))
        binding.bottomLayout.edit.post {
            focusEditText()
        }
    }

    private fun focusEditText() {
        val editText = binding.bottomLayout.edit
        editText.showKeyboard()
    }

    /**
     * Clearing the target makes the next send fall back to the top comment through the null check
     * in the send click.
     */
    fun clearReplyInput() {
        binding.bottomLayout.edit.setText("")
        viewModel.dispatch(CommentReplyActions.SetReplyComment(null))
    }

    /**
     * Removes the layout listener, then dispatches the reply count from the arguments to the view
     * model as InitReplyNum.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        comment?.run {
            viewModel.dispatch(CommentReplyActions.InitReplyNum(replyCommentNum))
        }
    }
}
