/*
 * Runs a rewards screen from a fragment-scoped BenefitsViewModel. Each resume sends the login flag
 * and asks the ViewModel to refresh the wallet and task list; while the fragment is visible it
 * also asks TaskService for task info. initView wires routed click handlers and fills labels with
 * fixed coin counts, and invalidate then redraws labels, card visibility and the reading-progress
 * grid from the current state. Sign-in results come back through the state's extra field, which
 * observeViewEvents turns into a reload or a failure toast. Both invite buttons go through
 * showInviteShareDialog, whose dialog reports back to shareListener.
 */
package com.quadevik.mitevel.task.welfare

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import router.navigateTo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.impl.model.isNewUserRewardEnabled
import bindings.WelfareBinding
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener as prettyClick
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.CoroutineLauncher
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.service.AppService
import com.quadevik.mitevel.base.share.data.ShareChannel
import com.quadevik.mitevel.base.share.data.ShareLinkSource
import com.quadevik.mitevel.base.share.dialog.InviteShareDialog
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.payment.export.PaymentService
import com.quadevik.mitevel.task.R as TaskR
import com.quadevik.mitevel.task.data.ReadingTaskBean
import com.quadevik.mitevel.task.dialog.MoreTaskDialog
import com.quadevik.mitevel.task.export.TaskService
import com.quadevik.mitevel.task.export.stat.TaskStatEvent
import com.quadevik.mitevel.task.reward.NewUserRewardManager
import com.quadevik.mitevel.user.export.UserService
import toast.showToast
import com.airbnb.mvrx.withState
import router.RouterHelper
import app.share.ShareListener
import toast.ToastUtils
import androidx.viewbinding.ViewBinding as LayoutBinding

class WelfareFragment : BaseFragment<WelfareBinding>() {
    /**
     * Non-null view of the base binding, cast to this screen's type; it throws if read before
     * createBinding has run or after the base class has cleared the binding, so use it only while
     * the view exists.
     */
    private val welfareBinding get() = binding!! as WelfareBinding

    /**
     * Looked up through the router on first access; the !! turns a missing service into a
     * NullPointerException at that first use.
     */
    private val appService: AppService by lazy {
        RouterHelper.getInstance()
            .navigation(AppService::class.java)!!
    }

    /**
     * Filled by router injection under this path name; because it is lateinit, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Autowired(name = "/payment/service")
    lateinit var paymentService: PaymentService

    @Autowired(name = "/login/service")
    lateinit var loginService: LoginService

    /**
     * Tied to this fragment's lifetime; invalidate and observeViewEvents both read its
     * BenefitsState.
     */
    private val viewModel: BenefitsViewModel by fragmentViewModel()
    private val taskService: TaskService by lazy {
        RouterHelper.getInstance()
            .navigation(TaskService::class.java)!!
    }
    private val userService: UserService by lazy {
        RouterHelper.getInstance()
            .navigation(UserService::class.java)!!
    }
    /**
     * One adapter is kept for the fragment's life, so the grid's item binder is registered at most
     * once, on the first render that has reading tasks.
     */
    private val listAdapter: MultiTypeListAdapter<Any> by lazy {
        MultiTypeListAdapter()
    }

    init {
        // Constructed once with the fragment; the instance is not retained.
        MoreTaskDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs on every return to the screen. Login is checked twice: the synchronous LoginService
     * result sets the ViewModel flag, and the IO coroutine checks UserService again before calling
     * checkSignInState.
     */
    override fun onResume() {
        super.onResume()
        appService.showCommentDialog(requireActivity())

        // signIn checked
        if (loginService.isLoggedIn(ContextUtils.getAppContext())) {
            viewModel.handleAction(BenefitsAction.SetLoginState(true))
            CoroutineLauncher.launchInLifecycleIO(this) {
                if (userService.isLoggedIn()) {
                    taskService.checkSignInState()
                }
            }
        } else {
            viewModel.handleAction(BenefitsAction.SetLoginState(false))
        }
        // Sent in both login branches, so a logged-out user still triggers wallet and task-list
        // loads.
        viewModel.handleAction(BenefitsAction.RefreshWallet)
        viewModel.handleAction(BenefitsAction.LoadTaskList)
        // isVisible is false while the fragment is added but hidden, so task info is fetched and
        // the welfare prompt is shown only when the screen is actually on display.
        if (isVisible) {
            CoroutineLauncher.launchInLifecycleIO(this) {
                taskService.fetchTaskInfo()
            }
            taskService.showWelfare(childFragmentManager)
        }
        // The banner appears only when the feature flag is on and the reward is not cashed out;
        // for example, flag on with isCashOut false gives VISIBLE, and isCashOut true gives GONE.
        welfareBinding.newUserRewardBanner.root.visibility =
            if (isNewUserRewardEnabled() && !NewUserRewardManager.getNewUserRewardStatus().isCashOut) {
                // The reward state is read and stringified but not used further.
                val reward = NewUserRewardManager.getNewUserRewardStatus()
                NewUserRewardManager.lastDialogShowTime
                reward.toString()
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Inflates with attachToRoot false, so the parent is used only for layout params and attaching
     * the view is left to the caller.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): WelfareBinding {
        val view = inflater.inflate(TaskR.layout.fragment_welfare, parent, false)
        return WelfareBinding.bind(view)
    }

    override fun initView() {
        // Most entries just route by path string; the register, sign-in and invite entries below
        // do extra checks first.
        welfareBinding.newUserRewardBanner.root.prettyClick { navigateTo("/reward/new") }
        welfareBinding.dailyTasksCl.dailyTasksDescTv.prettyClick { navigateTo("/task/earnCoinTips") }
        welfareBinding.dailyTasksCl.moreIv.prettyClick { navigateTo("/task/help") }
        welfareBinding.dailyTasksCl.readNowTv.prettyClick { navigateTo("/task/readNews") }
        welfareBinding.dailyTasksCl.shareNowTv.prettyClick { navigateTo("/task/shareArticles") }
        // A logged-in user only produces a SIGN_UP click event with state 1; a logged-out user is
        // routed to login and no event is reported.
        welfareBinding.newUserRewardCl.registerNowTv.prettyClick {
            if (loginService.isLoggedIn(ContextUtils.getAppContext())) {
                TaskStatEvent(CommonEventValue.Action.CLICK).apply {
                    this.btnKey.value = TaskStatEvent.Btn.SIGN_UP
                    this.stateKey.value = 1
                }.reportEvent()
            } else {
                // 跳转登录界面
                navigateTo("/login/main")
            }
        }
        welfareBinding.newUserRewardCl.withdrawNowTv.prettyClick { navigateTo("/payment/payout") }
        welfareBinding.myCoinCl.myCoinCl.prettyClick { navigateTo("/payment/wallet") }
        welfareBinding.signInCl.signNowCl.prettyClick {
            // The dialog opens only if today's sign-in is not already recorded. Its success
            // callback passes the result to SignInSuccess and its failure callback sends
            // SignInFailed; the first callback does nothing.
            withState(viewModel) { state ->
                if (!state.isSignedInToday) {
                    UserTaskManager.showSignInDialog(requireActivity(), childFragmentManager, true, {},
                        { viewModel.handleAction(BenefitsAction.SignInSuccess(it)) },
                        { viewModel.handleAction(BenefitsAction.SignInFailed) })
                }
            }
        }
        welfareBinding.coreTaskCl.readNewsCl.prettyClick { navigateTo("/task/choiceArticles") }
        welfareBinding.coreTaskCl.inviteCl.prettyClick {
            // Reward and link are read from the state at click time; with no invite task the
            // reward passed is 0.
            withState(viewModel) { state ->
                showInviteShareDialog(state.inviteFriendTask?.reward ?: 0, state.inviteURL)
            }
        }
        welfareBinding.coreTaskCl.readNotificationCl.prettyClick { navigateTo("/task/readNotification") }
        welfareBinding.dailyTasksCl.inviteNowTv.prettyClick {
            withState(viewModel) { state ->
                showInviteShareDialog(state.inviteFriendTask?.reward ?: 0, state.inviteURL)
            }
        }

        // These fixed counts stay until invalidate overwrites them: the two new-user labels are
        // replaced only by positive state values, and readNewsDescTv is replaced only when there
        // are at least two reading tasks.
        welfareBinding.newUserRewardCl.registerTaskRewardTv.text =
            String.format(getString(R.string.welfare_reward_coins), 1200)
        welfareBinding.newUserRewardCl.coreTaskRewardTv.text =
            String.format(getString(R.string.welfare_reward_coins), 100)
        welfareBinding.coreTaskCl.coreTaskRewardTv.text = String.format(getString(R.string.welfare_reward_coins), 1600)
        welfareBinding.dailyTasksCl.taskRewardTv.text = String.format(getString(R.string.welfare_reward_coins), 100)
        welfareBinding.dailyTasksCl.readRewardTv.text = String.format(getString(R.string.welfare_reward_coins), 600)
        welfareBinding.dailyTasksCl.inviteFriendsDescTv.text =
            String.format(getString(R.string.welfare_invite_friends_desc), 1000)
        welfareBinding.dailyTasksCl.readNewsDescTv.text =
            String.format(getString(R.string.welfare_read_news_daily_desc), 0)

        // The vertical gradient spans one line height and REPEATs, so every text line gets the
        // same sweep between the two yellows; set on the paint, it colours the glyphs in place of
        // the text colour.
        val shader = LinearGradient(
            0f,
            0f,
            0f,
            welfareBinding.newUserRewardBanner.bannerTv.lineHeight.toFloat(),
            Color.parseColor("#FFF031"),
            Color.parseColor("#FFD914"),
            Shader.TileMode.REPEAT
        )
        welfareBinding.newUserRewardBanner.bannerTv.paint.shader = shader
    }

    override fun invalidate() {
        // Redraws from a state snapshot. Most branches set both the shown and hidden outcomes, so
        // a previous render's visibility is overwritten, but the guarded blocks below leave old
        // text in place when their condition fails.
        withState(viewModel) { state ->
            welfareBinding.myCoinCl.coinTv.text = state.remainCoins.toString()
            val remainDollar = state.remainDollar
            // An empty dollar string hides the value view, but the text is assigned in both cases.
            if (remainDollar.isEmpty()) {
                welfareBinding.myCoinCl.coinValueTv.hide()
            } else {
                welfareBinding.myCoinCl.coinValueTv.show()
            }
            welfareBinding.myCoinCl.coinValueTv.text = remainDollar
            welfareBinding.myCoinCl.todayCoinsCountTv.text = "+${state.todayCoins}"

            val newUser = state.newUser
            if (newUser != null) {
                val firstLoginReward = newUser.firstLoginReward
                if (firstLoginReward > 0) {
                    welfareBinding.newUserRewardCl.registerTaskRewardTv.text =
                        String.format(getString(R.string.welfare_reward_coins), firstLoginReward)
                }
            }
            if (newUser != null) {
                val firstWithdrawReward = newUser.firstWithdrawReward
                if (firstWithdrawReward > 0) {
                    welfareBinding.newUserRewardCl.coreTaskRewardTv.text =
                        String.format(getString(R.string.welfare_reward_coins), firstWithdrawReward)
                }
            }
            welfareBinding.dailyTasksCl.inviteRewardTv.text =
                String.format(getString(R.string.welfare_reward_coins), state.inviteFriendTask?.reward ?: 0)
            // The sign-in button label follows the state flag in both directions.
            if (state.isSignedInToday) {
                welfareBinding.signInCl.signInNowTv.text = getString(R.string.welfare_signed_in)
            } else {
                welfareBinding.signInCl.signInNowTv.text = getString(R.string.welfare_sign_in_now)
            }
            // The label shows the sum of every sign-in bean's reward; for example, rewards 10, 20
            // and 30 give 60, and an empty list gives 0.
            var signInCoins = 0
            state.signInBeans.forEach {
                signInCoins += it.reward
            }
            welfareBinding.signInCl.signInRewardCoinTv.text =
                String.format(getString(R.string.welfare_sign_in_to_get_coins), signInCoins)
            /**
             * Reading progress
             */
            state.readTasks.apply {
                // size > 1 already implies non-empty. With zero or one task this block is skipped,
                // so the grid, progress bar and description keep whatever they showed before.
                if (this.isNotEmpty() && this.size > 1) {
                    // The RecyclerView is set up only on the first qualifying render. Its column
                    // count is fixed then from the task count minus one: 5 tasks give 4 columns,
                    // and a later change in size does not resize the grid.
                    if (welfareBinding.dailyTasksCl.readNewsRv.adapter == null) {
                        listAdapter.register(ReadingTaskBean::class.java, ReadingProgressViewBinder())
                        welfareBinding.dailyTasksCl.readNewsRv.apply {
                            layoutManager = GridLayoutManager(this.context, state.readTasks.size - 1)
                            adapter = listAdapter
                            isNestedScrollingEnabled = false
                        }
                    }
                    // The first task is drawn in its own row and the rest go to the grid; with 5
                    // tasks, indices 1 to 4 are submitted.
                    listAdapter.submitList(this.subList(1, this.size))
                    welfareBinding.dailyTasksCl.firstTask.rewardTv.text = "+${this[0].reward}"
                    welfareBinding.dailyTasksCl.firstTask.timeTv.text = this[0].time.toString()
                    welfareBinding.dailyTasksCl.taskProgressBar.show()
                    // Any task with a positive state counts as finished, including the first one;
                    // the bar's max is all tasks. For example, states 1, 1, 0, 0, 0 give 2 out of
                    // 5.
                    var finished = 0
                    this.forEach {
                        if (it.state > 0) {
                            finished += 1
                        }
                    }
                    // The bar's max and progress are set in a posted runnable, which runs after
                    // the current frame's work; with nothing finished, progress is zero.
                    welfareBinding.dailyTasksCl.root.post {
                        welfareBinding.dailyTasksCl.taskProgressBar.max = state.readTasks.size
                        welfareBinding.dailyTasksCl.taskProgressBar.progress = finished
                    }

                    // Overwrites the fixed 0 set in initView with the state's pendingCoins.
                    welfareBinding.dailyTasksCl.readNewsDescTv.text = String.format(
                        getString(R.string.welfare_read_news_daily_desc),
                        state.pendingCoins
                    )
                }
            }

            // With no new-user data, the whole card and both of its rows are shown.
            if (newUser == null) {
                welfareBinding.newUserRewardCl.root.show()
                welfareBinding.newUserRewardCl.registerCl.show()
                welfareBinding.newUserRewardCl.div.show()
                welfareBinding.newUserRewardCl.firstWithdrawalCl.show()
            } else {
                // A non-positive withdrawState hides the withdrawal row, and a non-positive
                // loginState hides the register row and its divider. When both are non-positive,
                // the whole card is hidden instead.
                if (newUser.loginState <= 0 && newUser.withdrawState <= 0) {
                    welfareBinding.newUserRewardCl.root.hide()
                } else {
                    welfareBinding.newUserRewardCl.root.show()
                    if (newUser.withdrawState <= 0) {
                        welfareBinding.newUserRewardCl.firstWithdrawalCl.hide()
                    } else {
                        welfareBinding.newUserRewardCl.firstWithdrawalCl.show()
                    }
                    if (newUser.loginState <= 0) {
                        welfareBinding.newUserRewardCl.registerCl.hide()
                        welfareBinding.newUserRewardCl.div.hide()
                    } else {
                        welfareBinding.newUserRewardCl.registerCl.show()
                        welfareBinding.newUserRewardCl.div.show()
                    }
                }
                // For a logged-in user this overrides the rules above: the register row and
                // divider are always hidden, and the card is hidden too if the withdrawal row is
                // already GONE. It applies only when newUser is non-null.
                if (loginService.isLoggedIn(requireContext())) {
                    welfareBinding.newUserRewardCl.registerCl.hide()
                    welfareBinding.newUserRewardCl.div.hide()
                    if (welfareBinding.newUserRewardCl.firstWithdrawalCl.visibility == View.GONE) {
                        welfareBinding.newUserRewardCl.root.hide()
                    }
                }
            }
        }
    }

    /**
     * Payment data is refreshed only when the fragment becomes visible and the user is logged in;
     * becoming hidden does nothing.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            if (loginService.isLoggedIn(ContextUtils.getAppContext())) {
                paymentService.refresh()
            }
        }
    }

    override fun observeViewEvents() {
        // UniqueOnly, keyed with this instance's string form, delivers a given extra value once
        // instead of replaying it when the view is recreated. A null value is ignored, state 1
        // reloads the task list and wallet, and any other state shows the failure toast.
        viewModel.onEach(BenefitsState::extra, UniqueOnly("sign_in_checked_$this")) {
            if (it != null) {
                if (it.state == 1) {
                    viewModel.handleAction(BenefitsAction.LoadTaskList)
                    viewModel.handleAction(BenefitsAction.RefreshWallet)
                } else {
                    ToastUtils.makeText(1000, activity, getString(R.string.benefits_sign_in_failure)).show()
                }
            }
        }
    }

    private fun showInviteShareDialog(invite: Int, link: String?) {
        // A logged-out user is sent to login with the main activity as both origin and
        // destination, each carrying the benefits tab name. An INVITE event with state 0 is then
        // reported.
        if (!loginService.isLoggedIn(ContextUtils.getAppContext())) {
            val bundle = Bundle()
            bundle.putString("tab_name", "benefits")
            RouterHelper.getInstance().build("/login/main")
                .withString("extra_from", "/main/activity")
                .withBundle("extra_from_bundle", bundle)
                .withString("extra_to", "/main/activity")
                .withBundle("extra_to_bundle", bundle)
                .navigation()
            TaskStatEvent(CommonEventValue.Action.CLICK).apply {
                this.btnKey.value = TaskStatEvent.Btn.INVITE
                this.stateKey.value = 0
            }.reportEvent()
        } else if (!link.isNullOrEmpty()) {
            try {
                // Every share setting travels as dialog arguments. Exceptions from building or
                // showing the dialog are caught, so the INVITE event with state 1 below is
                // reported even if the dialog never appears.
                val bundle = Bundle()
                bundle.putString(
                    "extra_share_text",
                    "Recommend you this best news reading app, and can get free for your mobile phone top-up:\n"
                )
                bundle.putString("extra_share_deeplink", null)
                bundle.putString("extra_share_source", ShareLinkSource.InviteShare.source)
                bundle.putString("extra_share_image_url", "https://cdn.app.example/logo.png")
                bundle.putString("extra_share_common_link", link)
                bundle.putBoolean("extra_share_is_deeplink", false)
                bundle.putInt("extra_share_invite", invite)
                val dialog = InviteShareDialog()
                dialog.arguments = bundle
                dialog.listener = shareListener
                dialog.show2(childFragmentManager)
            } catch (e: Exception) {
            }
            TaskStatEvent(CommonEventValue.Action.CLICK).apply {
                this.btnKey.value = TaskStatEvent.Btn.INVITE
                this.stateKey.value = 1
            }.reportEvent()
        }
    }

    /**
     * Each callback first calls cancelJob; only the channel-click and success callbacks add a
     * toast.
     */
    private val shareListener =
        object : ShareListener {
            override fun onDismiss() {
                cancelJob()
            }

            override fun onChannelClicked(
                channel: ShareChannel,
                adjustedChannelId: Int
            ) {
                cancelJob()
                // A toast appears only when adjustedChannelId equals 1. It names FB, WhatsApp or
                // Messenger, and uses the generic share-more string for any other channel.
                if (adjustedChannelId == 1) {
                    showToast(
                        getString(
                            R.string.share_no_install,
                            when (channel) {
                                ShareChannel.FB -> "FaceBook"
                                ShareChannel.WHATSAPP -> "WhatsApp"
                                ShareChannel.MESSENGER -> "Messenger"
                                else -> getString(R.string.share_more)
                            }
                        )
                    )
                }
            }

            override fun onShareSucceeded(channel: ShareChannel) {
                cancelJob()
                // A thank-you toast is shown on success; failure and dismiss show nothing.
                showToast(getString(R.string.share_thanks_invite))
            }

            override fun onShareFailed(channel: ShareChannel) {
                cancelJob()
            }
        }
}
