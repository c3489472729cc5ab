/*
 * Shows a paged list of reply messages from an MvRx view model and lets the user answer one of
 * them inline. On each state change, invalidate stops the refresh and load-more indicators, shows
 * either the progress animation or the empty view, and submits the mapped items. initView wires up
 * the item callbacks, pull-to-refresh, the keyboard layout listener and the send button. Tapping
 * reply on an item stores newsId, replyId and parentId, which the send handler reads later. A
 * successful close effect clears those ids and finishes the activity.
 */
package com.quadevik.mitevel.user.message.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.fenmero.framework.frame.utils.ViewClickHelper.throttleClick
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.user.message.MessageAction.LoadMore
import com.quadevik.mitevel.user.message.MessageAction.Refresh
import com.quadevik.mitevel.user.message.MessageReplyCloseEffect
import com.quadevik.mitevel.user.message.MessageReplyEffect
import com.quadevik.mitevel.user.message.ReplyMessageModel
import com.quadevik.mitevel.user.message.delegate.ReplyMessageInfoDelegate
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import databinding.MessageReplyBinding
import items.MessageItemDiffCallback
import items.ReplyMessageItem
import mitevel.store.AppPrefs
import toast.show

class MessageReplyFragment : BaseFragment<MessageReplyBinding>() {
    private val viewModel: ReplyMessageModel by fragmentViewModel()
    var keyboardVisible = false
    /**
     * Kept in a field so that onDestroy removes the same instance that initView added to the view
     * tree observer.
     */
    private var keyboardListener: ReplyKeyboardLayoutListener? = null
    /**
     * newsId, replyId and parentId are set together by an item's reply callback, and send does
     * nothing unless all three are non-null.
     */
    var newsId: String? = null
    var replyId: Long? = null
    var parentId: Long? = null
    private val listAdapter by lazy {
        MultiTypeListAdapter(MessageItemDiffCallback())
    }

    val pageSize: Int = StatusBarUtils.getCurrentScreenHeight()

    override fun onDestroy() {
        super.onDestroy()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    override fun invalidate() = withState(viewModel) { state ->
        binding.refreshLayout.apply {
            // Both finish calls run on every new state, so whichever indicator was spinning stops
            // once a result arrives.
            finishRefresh()
            finishLoadMore()
            setEnableLoadMore(state.hasMore)
        }

        // The full-screen progress only shows while loading with an empty list; a refresh over
        // existing rows uses only the refresh header.
        if (state.isLoading && listAdapter.getListSize() == 0) {
            binding.progress.show()
            binding.progress.playAnimation()
        } else {
            binding.progress.cancelAnimation()
            binding.progress.hide()

            // Requiring isLoaded keeps the empty view hidden until a load has finished, even
            // though messages starts empty.
            if (state.messages.isEmpty() && state.isLoaded) {
                binding.empty.root.show()
            } else {
                binding.empty.root.hide()
            }
        }
        // Each message is wrapped in a row item, and MessageItemDiffCallback decides which rows
        // actually change.
        listAdapter.submitList(state.messages.map(::ReplyMessageItem))
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MessageReplyBinding =
        MessageReplyBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.apply {
            // The delegate takes three callbacks in order: report, like (which also gets the row
            // position) and reply.
            listAdapter.register(
                ReplyMessageInfoDelegate({ newsId, id ->
                    viewModel.onReportClick(id, newsId)
                }, { newsId, id, position ->
                    viewModel.onLikeClick(position, id, newsId)
                }, { newsId, id, repliedId ->
                    this@MessageReplyFragment.newsId = newsId
                    this@MessageReplyFragment.replyId = id
                    this@MessageReplyFragment.parentId = repliedId
                    binding.commentEditCl.show()
                    // Focus and the soft keyboard are requested in a post so that the edit field,
                    // which has only just been shown, is attached and can take focus.
                    binding.edit.post {
                        binding.edit.requestFocus()
                        ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                            ?.showSoftInput(binding.edit, InputMethodManager.SHOW_IMPLICIT)
                    }
                })
            )
            rvMessage.adapter = listAdapter
            rvMessage.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Once laid out, give the list the height of the refresh layout.
            rvMessage.doOnPreDraw {
                binding.rvMessage.layoutParams.height = binding.refreshLayout.height
                binding.rvMessage.requestLayout()
            }
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.dispatch(Refresh)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    withState(viewModel) {
                        viewModel.dispatch(LoadMore)
                    }
                }
            })
        }
        keyboardListener = ReplyKeyboardLayoutListener(this)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        binding.edit.addTextChangedListener( object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The send label switches between two colour resources depending on whether the
                // field has any text.
                if (p0.isNullOrEmpty().not() ) {
                    binding.sendTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_1B7BFF))
                } else {
                    binding.sendTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_2A2A2A))
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        binding.sendTv.throttleClick(this) {
            val content = binding.edit.text.toString()
            // Empty text is ignored and text over 500 characters shows a toast instead of sending;
            // exactly 500 characters is still sent.
            if(content.isEmpty()) return@throttleClick
            if(content.length > 500) {
                show(R.string.news_comment_content_exceeds_limit)
                return@throttleClick
            }
            // The reply is sent only if a reply target was chosen first, meaning all three ids are
            // non-null.
            newsId?.let { newsId ->
                replyId?.let { replyId ->
                    parentId?.let { parentId ->
                        viewModel.reply(content, newsId, replyId, parentId)
                    }
                }
            }
        }
        binding.empty.returnTv.throttleClick(this) {
            requireActivity().finish()
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            // Opening this screen resets both stored unread counters to 0 before reloading the
            // list.
            AppPrefs().unreadMessageCount = 0
            AppPrefs().unreadReplyMessageCount = 0
            viewModel.dispatch(Refresh)
        }
    }

    override fun observeViewEvents() {
        observeEvents(viewModel) {
            if (it is MessageReplyEffect) {
                if (it.success) show(R.string.common_success) else show(R.string.common_fail)
            } else if (it is MessageReplyCloseEffect) {
                if (it.success) {
                    // The target ids are cleared so that a later send cannot reuse the old reply
                    // target.
                    replyId = null
                    newsId = null
                    parentId = null
                    // finish is posted, so the success toast below is shown before the activity
                    // closes.
                    binding.edit.post {
                        requireActivity().finish()
                    }
                    show(R.string.common_success)
                } else {
                    show(R.string.common_fail)
                }

            }
        }
    }

}
