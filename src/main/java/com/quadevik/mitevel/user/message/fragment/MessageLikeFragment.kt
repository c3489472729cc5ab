/*
 * The likes tab of the messages page. The shared list fragment renders each message as a
 * LikeMessageItem through LikeMessageDelegate. Each time the tab becomes visible, the stored
 * unread like count is reset to zero and a refresh is dispatched.
 */
package com.quadevik.mitevel.user.message.fragment

import androidx.core.view.OneShotPreDrawListener
import com.airbnb.mvrx.fragmentViewModel
import com.quadevik.mitevel.user.export.data.MessageInfoV2
import com.quadevik.mitevel.user.message.LikeMessageModel
import com.quadevik.mitevel.user.message.MessageAction.Refresh
import com.quadevik.mitevel.user.message.delegate.LikeMessageDelegate
import items.LikeMessageItem
import items.MessageItem
import mitevel.store.AppPrefs

/** The likes on the user's comments; a tap on the article opens it. */
class MessageLikeFragment : MessageListFragment() {
    override val viewModel: LikeMessageModel by fragmentViewModel()

    override fun row(message: MessageInfoV2): MessageItem = LikeMessageItem(message)

    override fun initView() {
        // The delegate is registered before super.initView attaches the adapter, so the row type
        // is known before any rows are submitted.
        listAdapter.register(LikeMessageItem::class.java, LikeMessageDelegate())
        super.initView()
        // Runs SyncHeightRunnable once, just before the list is first drawn.
        OneShotPreDrawListener.add(binding.rvMessage, SyncHeightRunnable(binding.rvMessage, this))
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            AppPrefs().unreadLikeMessageCount = 0
            viewModel.dispatch(Refresh)
        }
    }
}
