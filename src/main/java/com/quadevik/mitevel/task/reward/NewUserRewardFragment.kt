package com.quadevik.mitevel.task.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.share.ShareListener
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.setThrottledClickListener
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.share.data.ShareChannel
import com.quadevik.mitevel.base.share.data.ShareLinkSource
import com.quadevik.mitevel.base.share.dialog.InviteShareDialog
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.task.R
import com.quadevik.mitevel.task.export.stat.TaskStatEvent
import toast.showToast
import router.RouterHelper
import router.navigateWithExtra
import databinding.NewUserRewardBinding

class NewUserRewardFragment : BaseFragment<ViewBinding>() {

    /**
     * Because this is lateinit, onResume and the click handlers throw if the service was not
     * injected first.
     */
    @Autowired(name = "/login/service")
    lateinit var loginService: LoginService

    private var flipperStarted = false

    private val viewModel: NewUserRewardViewModel by fragmentViewModel()
    /**
     * lazy keeps one dialog instance for the fragment's lifetime, and every click on ruleIv reuses
     * it.
     */
    private val rulesDialog: RewardRulesDialog by lazy { RewardRulesDialog() }

    private val withdrawRecords = listOf(
        ContextUtils.getFormattedString(
            com.quadevik.mitevel.base.R.string.new_user_task_user_withdraw,
            "Alice",
            "1600"
        ),
        ContextUtils.getFormattedString(
            com.quadevik.mitevel.base.R.string.new_user_task_user_withdraw,
            "Bob",
            "2100"
        ),
        ContextUtils.getFormattedString(
            com.quadevik.mitevel.base.R.string.new_user_task_user_withdraw,
            "Tom",
            "1800"
        ),
        ContextUtils.getFormattedString(
            com.quadevik.mitevel.base.R.string.new_user_task_user_withdraw,
            "Ryan",
            "3200"
        ),
        ContextUtils.getFormattedString(
            com.quadevik.mitevel.base.R.string.new_user_task_user_withdraw,
            "Willy",
            "1700"
        )
    )

    /**
     * The `!!` throws if this is read before createBinding has run or after the binding is
     * cleared.
     */
    private val rewardBinding: NewUserRewardBinding
        get() = binding!! as NewUserRewardBinding


    private val shareCallback = object : ShareListener {

        override fun onChannelClicked(channel: ShareChannel, stat: Int) {
            // Every callback calls cancelJob first, so the same cleanup runs however the share
            // dialog ends.
            cancelJob()
            // Only stat 1 shows the not-installed toast, and the message names the channel. Any
            // other stat value shows nothing.
            if (stat == 1) {
                val shareName = when (channel) {
                    ShareChannel.FB -> {
                        "FaceBook"
                    }

                    ShareChannel.WHATSAPP -> {
                        "WhatsApp"
                    }

                    ShareChannel.MESSENGER -> {
                        "Messenger"
                    }

                    else -> {
                        // Channels other than these three are named with the generic share_more
                        // text.
                        getString(com.quadevik.mitevel.base.R.string.share_more)
                    }
                }
                getString(com.quadevik.mitevel.base.R.string.share_no_install, shareName).showToast()
            }
        }

        override fun onShareSucceeded(channel: ShareChannel) {
            cancelJob()
            getString(com.quadevik.mitevel.base.R.string.share_thanks_invite).showToast()

        }

        override fun onShareFailed(channel: ShareChannel) {
            cancelJob()
        }

        override fun onDismiss() {
            cancelJob()
        }
    }


    override fun invalidate() {
        withState(viewModel) { state ->
            rewardBinding.withdrawnTv.text = getString(
                com.quadevik.mitevel.base.R.string.new_user_task_withdrawn,
                state.withDrawPeople.toString()
            ).format()
            rewardBinding.inviteInTv.text = if (state.inviteTaskComplete) {
                getString(com.quadevik.mitevel.base.R.string.new_user_task_has_invite_friend)
            } else {
                getString(com.quadevik.mitevel.base.R.string.new_user_task_invite_friend)
            }

            val tips = state.tips
            if (tips.isNotEmpty()) {

                // Tips replace the flipper's children only once, and that includes the fixed
                // records added in onViewsReady. Later invalidate calls leave the running flipper
                // alone even if the tips change. While tips is empty, the fixed records keep
                // showing.
                if (!flipperStarted) {
                    rewardBinding.viewFlipper.removeAllViews()
                    tips.forEach {
                        val view = layoutInflater.inflate(R.layout.withdraw_flipper_item, null)
                        view.findViewById<TextView>(R.id.text_view).text = it
                        rewardBinding.viewFlipper.addView(view)
                    }
                    rewardBinding.viewFlipper.startFlipping()
                    flipperStarted = true
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()


        // Loading is dispatched only for a logged-in user. Idle is dispatched on every resume, and
        // comes after Loading when both apply.
        if (loginService.isLogin(requireContext())) {
            viewModel.handleAction(RewardState.Loading)
        }
        viewModel.handleAction(RewardState.Idle)


        // The label is refreshed on every resume because the buttons below may open the login
        // screen, so the login state can differ on return.
        rewardBinding.loginInTv.text = if (loginService.isLogin(requireContext())) {
            getString(com.quadevik.mitevel.base.R.string.new_user_task_has_login)
        } else {
            getString(com.quadevik.mitevel.base.R.string.new_user_task_login_in)
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val rootView = inflater.inflate(R.layout.fragment_new_user_reward, container, false)
        // Every view of the layout must be present; the first missing one is reported by name.
        var missingId = R.id.arrow_iv
        // The do/while(false) body runs exactly once. A successful lookup chain returns from
        // inside it, and any break falls through to the throw with missingId still holding the id
        // that was not found.
        do {
            rootView.findViewById<AppCompatImageView>(missingId) ?: break
            missingId = R.id.back_iv
            val backIv = rootView.findViewById<AppCompatImageView>(missingId) ?: break
            missingId = R.id.invite_desc_tv
            val inviteDescTv = rootView.findViewById<AppCompatTextView>(missingId) ?: break
            missingId = R.id.invite_in_tv
            val inviteInTv = rootView.findViewById<AppCompatTextView>(missingId) ?: break
            missingId = R.id.invite_task_cl
            rootView.findViewById<ConstraintLayout>(missingId) ?: break
            missingId = R.id.login_desc_tv
            val loginDescTv = rootView.findViewById<AppCompatTextView>(missingId) ?: break
            missingId = R.id.login_in_tv
            val loginInTv = rootView.findViewById<AppCompatTextView>(missingId) ?: break
            missingId = R.id.login_task_cl
            rootView.findViewById<ConstraintLayout>(missingId) ?: break
            missingId = R.id.mission_content_tv
            val missionContentTv = rootView.findViewById<AppCompatTextView>(missingId) ?: break
            missingId = R.id.mission_tv
            rootView.findViewById<AppCompatTextView>(missingId) ?: break
            missingId = R.id.rule_iv
            val ruleIv = rootView.findViewById<AppCompatImageView>(missingId) ?: break
            missingId = R.id.task_index_1
            rootView.findViewById<AppCompatTextView>(missingId) ?: break
            missingId = R.id.task_index_2
            rootView.findViewById<AppCompatTextView>(missingId) ?: break
            missingId = R.id.task_title_tv
            rootView.findViewById<AppCompatTextView>(missingId) ?: break
            missingId = R.id.view_flipper
            val viewFlipper = rootView.findViewById<ViewFlipper>(missingId) ?: break
            missingId = R.id.withdraw_arrow_iv
            rootView.findViewById<AppCompatImageView>(missingId) ?: break
            missingId = R.id.withdraw_now_tv
            val withdrawNowTv = rootView.findViewById<AppCompatTextView>(missingId) ?: break
            missingId = R.id.withdrawn_tv
            val withdrawnTv = rootView.findViewById<AppCompatTextView>(missingId) ?: break
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return NewUserRewardBinding(
                rootView as ConstraintLayout,
                backIv,
                inviteDescTv,
                inviteInTv,
                loginDescTv,
                loginInTv,
                missionContentTv,
                ruleIv,
                viewFlipper,
                withdrawNowTv,
                withdrawnTv
            )
        } while (false)
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewsReady() {

        rewardBinding.backIv.setThrottledClickListener {
            requireActivity().finish()
        }
        rewardBinding.loginDescTv.text = getString(
            com.quadevik.mitevel.base.R.string.new_user_task_login_desc,
            NewUserRewardManager.getNewUserRewardStatus().loginCoinText ?: "$0.16"
        )
        rewardBinding.missionContentTv.text = getString(
            com.quadevik.mitevel.base.R.string.new_user_mission_content,
            NewUserRewardManager.getCoinText()
        )

        rewardBinding.inviteDescTv.text = getString(
            com.quadevik.mitevel.base.R.string.new_user_task_invite_desc,
            NewUserRewardManager.getNewUserRewardStatus().inviteCoinText ?: "$0.1"
        )

        rewardBinding.loginInTv.setThrottledClickListener {
            TaskStatEvent(CommonEventValue.Action.CLICK).apply {
                btnKey.set(TaskStatEvent.Btn.SIGN_UP)
                stateKey.set(1)
                fromKey.set("activity")
            }.report()

            // A logged-in user only produces the stat event; no navigation happens.
            if (loginService.isLogin(requireContext())) {
                return@setThrottledClickListener
            } else {
                navigateWithExtra("/login/main", "extra_from", "/reward/new")
            }
        }

        rewardBinding.inviteInTv.setThrottledClickListener {
            TaskStatEvent(CommonEventValue.Action.CLICK).apply {
                btnKey.set(TaskStatEvent.Btn.WITHDRAWAL)
                stateKey.set(1)
                fromKey.set("activity")
            }.report()

            if (loginService.isLogin(requireContext())) {
                // The invite uses the uid and shareLink from the current state at click time.
                withState(viewModel) { state ->
                    openInviteShare(this, state.uid, state.shareLink)
                }
            } else {
                navigateWithExtra("/login/main", "extra_from", "/reward/new")
            }


        }

        // For a logged-in user one click reports two events: state 1 first, then state 2, before
        // navigating.
        rewardBinding.withdrawNowTv.setThrottledClickListener {
            TaskStatEvent(CommonEventValue.Action.CLICK).apply {
                btnKey.set(TaskStatEvent.Btn.WITHDRAWAL)
                stateKey.set(1)
                fromKey.set("activity")
            }.report()

            if (loginService.isLogin(requireContext())) {
                TaskStatEvent(CommonEventValue.Action.CLICK).apply {
                    btnKey.set(TaskStatEvent.Btn.WITHDRAWAL)
                    stateKey.set(2)
                    fromKey.set("activity")
                }.report()
                RouterHelper.getInstance().build("/payment/payout").navigation()
            } else {

                navigateWithExtra("/login/main", "extra_from", "/reward/new")
            }
        }

        rewardBinding.ruleIv.setThrottledClickListener {
            rulesDialog.show2(childFragmentManager)
        }


        // The animations are set before any child is added and before flipping starts.
        rewardBinding.viewFlipper.setInAnimation(requireContext(), com.quadevik.mitevel.base.R.anim.notice_in)
        rewardBinding.viewFlipper.setOutAnimation(requireContext(), com.quadevik.mitevel.base.R.anim.notice_out)


        // These fixed records stay visible until non-empty tips arrive in invalidate.
        withdrawRecords.forEach {
            val view = layoutInflater.inflate(R.layout.withdraw_flipper_item, null)
            view.findViewById<TextView>(R.id.text_view).text = it
            rewardBinding.viewFlipper.addView(view)
        }
        rewardBinding.viewFlipper.startFlipping()

    }

    override fun onVisibilityChanged(visible: Boolean) {

        // This fires on every visibility change, whether the fragment is being shown or hidden.
        viewModel.handleAction(RewardState.Failure)
    }

    override fun onPostViewCreated() {
        // The UniqueOnly key includes this instance, so each fragment instance gets its own
        // subscription id. The block acts only when syncInviteInfo is exactly true; false and null
        // are ignored.
        viewModel.onEach(
            NewUserRewardState::syncInviteInfo,
            UniqueOnly("sync_invite_info_$this")
        ) {
            if (it == true) {
                withState(viewModel) { state ->
                    openInviteShare(this, state.uid, state.shareLink)
                }
            }
        }
    }

    companion object {

        /**
         * Opens the invite share dialog for the given link; without a link the
         * view model receives [RewardState.Success] instead.
         */
        fun openInviteShare(
            fragment: NewUserRewardFragment,
            uid: Int,
            shareLink: String?
        ) {
            // A null or empty link dispatches Success and returns early. No dialog is shown and no
            // stat event is reported.
            if (shareLink.isNullOrEmpty()) {
                fragment.viewModel.handleAction(RewardState.Success)
                return
            }
            try {
                val shareCallback = fragment.shareCallback
                val bundle = Bundle()
                bundle.putString(
                    "extra_share_text",
                    "Recommend you this best news reading app, and can get free for your mobile phone top-up:\n"
                )
                // With no deeplink and is_deeplink set to false, the dialog shares shareLink as a
                // plain common link.
                bundle.putString("extra_share_deeplink", null)
                bundle.putString("extra_share_source", ShareLinkSource.InviteShare.source)
                bundle.putString("extra_share_image_url", "https://cdn.sample-app.example/logo.png")
                bundle.putString("extra_share_common_link", shareLink)
                bundle.putBoolean("extra_share_is_deeplink", false)
                bundle.putInt("extra_share_invite", uid)
                val shareDialog = InviteShareDialog()
                shareDialog.arguments = bundle
                shareDialog.listener = shareCallback
                shareDialog.show2(fragment.childFragmentManager)
            } catch (e: Exception) {
            }

            // This is reported after the dialog attempt, even if showing the dialog threw an
            // exception, because that exception is caught above.
            TaskStatEvent(CommonEventValue.Action.CLICK).apply {
                btnKey.set(TaskStatEvent.Btn.INVITE)
                fromKey.set("activity")
                stateKey.set(2)
            }.report()
        }
    }
}
