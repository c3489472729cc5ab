/*
 * Reads the invite reward and URL from the given state. It then either navigates to a web page or
 * fills a Bundle of share extras for an InviteShareDialog shown through the fragment's child
 * fragment manager. Only the dialog branch sends the task click event.
 */
package com.quadevik.mitevel.user.me

import android.os.Bundle
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.base.share.data.ShareLinkSource
import com.quadevik.mitevel.base.share.dialog.InviteShareDialog
import com.quadevik.mitevel.task.export.stat.TaskStatEvent
import profile.ProfileState
import router.RouterHelper

// Shares the invite link, or opens the invite page when there is no link.
internal class MeFragmentObserveViewEventsClosure5x1x1(private val fragment: MeFragment) : (ProfileState) -> Unit {
    override fun invoke(state: ProfileState) {
        val inviteInfo = state.inviteInfo
        // 400 coins is used whenever inviteInfo or its reward is null.
        val inviteCoins = inviteInfo?.inviteReward ?: 400
        val inviteUrl = inviteInfo?.inviteURL
        // Both null and "" take the navigation branch, so the dialog never receives an empty link.
        if (inviteUrl.isNullOrEmpty()){
            RouterHelper.getInstance().build("/webview/h5page")
                .withString("extra_url", "https://m.sample-app.example/invite/index.html#/index")
                .navigation()
        }else{
            try {
                // trim removes the literal's leading space, so the text starts with "Recommend"
                // and ends with the URL.
                val inviteText = " Recommend you the best news and make money app:\n\n${inviteUrl}"
                    .trim()
                val callback = fragment.eventListener
                val source = ShareLinkSource.InviteShare.source
                val bundle = Bundle()
                bundle.putString("extra_share_text", inviteText)
                // No deeplink is given, matching extra_share_is_deeplink = false, so the URL is
                // passed only as the common link.
                bundle.putString("extra_share_deeplink", null)
                bundle.putString("extra_share_source", source)
                bundle.putString("extra_share_image_url", "https://cdn.sample-app.example/logo.png")
                bundle.putString("extra_share_common_link", inviteUrl)
                bundle.putBoolean("extra_share_is_deeplink", false)
                bundle.putInt("extra_share_invite", inviteCoins)
                val dialog = InviteShareDialog()
                dialog.arguments = bundle
                dialog.listener = callback
                dialog.show2(fragment.childFragmentManager)
            } catch (e: Exception) {
            }
            // This sits outside the try, so the event is sent even when building or showing the
            // dialog threw.
            TaskStatEvent(CommonEventValue.Action.CLICK).apply {
                btnKey.set(TaskStatEvent.Btn.INVITE)
                stateKey.set(1)
                send()
            }
        }
    }
}
