/*
 * Builds a three-tab pager. PageAdapter both creates each position's fragment and gives its title.
 * TabLayoutMediator links the tab layout to the view pager and names each tab through
 * getPageTitle, so a tab and its page come from the same position.
 */
package com.quadevik.mitevel.user.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.quadevik.mitevel.R
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.user.message.fragment.MessageLikeFragment
import com.quadevik.mitevel.user.message.fragment.MessageNotificationFragment
import com.quadevik.mitevel.user.message.fragment.MessageReplyFragment
import databinding.FragmentMessageBinding
import tabs.BaseFragmentStateAdapter

/** The messages page: system messages, replies to the user's comments and likes on them, one tab each. */
class MessageFragment : BaseFragment<FragmentMessageBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageBinding =
        FragmentMessageBinding.inflate(inflater, container, false)

    override fun initView() {
        val pages = PageAdapter()
        binding.viewPager.adapter = pages
        // attach() needs the pager's adapter already set, because the mediator builds the tabs
        // from that adapter; this is why the adapter is assigned first.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = pages.getPageTitle(position)
        }.attach()
    }

    inner class PageAdapter : BaseFragmentStateAdapter(this@MessageFragment) {
        override fun getItemCount(): Int = 3

        /**
         * Any position other than 0 or 1 falls to the likes page, and getPageTitle uses the same
         * mapping. So positions 0, 1 and 2 pair system messages, replies and likes with their
         * titles.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> MessageNotificationFragment()
            1 -> MessageReplyFragment()
            else -> MessageLikeFragment()
        }

        override fun getPageTitle(position: Int): String = getString(
            when (position) {
                0 -> R.string.account2_message_notification
                1 -> R.string.account2_message_reply
                else -> R.string.message_like
            }
        )
    }
}
