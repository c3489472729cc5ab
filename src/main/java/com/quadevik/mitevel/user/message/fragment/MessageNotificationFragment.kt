/*
 * The system messages tab. Each row is a text or an image item, depending on imageUrl, and both
 * delegates receive this fragment as their MessageActionListener. onLinkClick routes a link either
 * to the web page or to DeepLinkDispatcher. Each time the tab becomes visible, both the overall
 * and the system unread counts in AppPrefs are cleared and a refresh is dispatched.
 */
package com.quadevik.mitevel.user.message.fragment

import androidx.core.view.OneShotPreDrawListener
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.quadevik.mitevel.base.DeepLinkDispatcher
import com.quadevik.mitevel.user.export.data.MessageInfoV2
import com.quadevik.mitevel.user.message.MessageAction.Refresh
import com.quadevik.mitevel.user.message.MessageViewModel
import com.quadevik.mitevel.user.message.delegate.ImageMessageDelegate
import com.quadevik.mitevel.user.message.delegate.MessageActionListener
import com.quadevik.mitevel.user.message.delegate.TextMessageDelegate
import items.ImageMessageItem
import items.MessageItem
import items.TextMessageItem
import mitevel.store.AppPrefs

/** The system messages: text rows, or image rows when the message has a picture; a tap opens its link. */
class MessageNotificationFragment : MessageListFragment(), MessageActionListener {
    override val viewModel: MessageViewModel by fragmentViewModel()

    override fun row(message: MessageInfoV2): MessageItem =
        if (message.imageUrl.isNullOrEmpty()) TextMessageItem(message) else ImageMessageItem(message)

    override fun initView() {
        listAdapter.register(TextMessageItem::class.java, TextMessageDelegate(this))
        listAdapter.register(ImageMessageItem::class.java, ImageMessageDelegate(this))
        // Both delegates are registered before super.initView sets the adapter and the refresh
        // listeners.
        super.initView()
        // Runs MessageNotificationHeightRunnable once, just before the list is first drawn.
        OneShotPreDrawListener.add(binding.rvMessage, MessageNotificationHeightRunnable(binding.rvMessage, this))
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            AppPrefs().unreadMessageCount = 0
            // Both counters are cleared here, unlike the likes tab, which clears only its own.
            AppPrefs().unreadSystemMessageCount = 0
            viewModel.dispatch(Refresh)
        }
    }

    /** A web link opens in the app's web page; a link of the app's scheme opens its screen. */
    override fun onLinkClick(link: String) {
        // Any link beginning with "http", which includes https, opens the web page route with the
        // link as extra_url. Every other link goes to DeepLinkDispatcher together with the host
        // activity.
        if (link.startsWith("http")) {
            ARouter.getInstance().build("/webview/h5page").withString("extra_url", link).navigation(requireContext())
        } else {
            DeepLinkDispatcher.dispatch(requireActivity(), link)
        }
    }
}
