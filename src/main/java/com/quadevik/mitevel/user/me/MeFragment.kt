/*
 * Shows the "me" page, switching between a logged-in and a logged-out layout and wiring each menu
 * row to a navigation target or a login action. On every resume, and after a successful login
 * event from the shared LoginViewModel, the page either requests profile data and shows the
 * logged-in views or shows the logged-out views. The fragment-scoped ProfileViewModel receives
 * those requests as actions. Observers set up in onPostViewCreated push each resulting state field
 * (user info, invite info, wallet, unread count) into the binding.
 */
package com.quadevik.mitevel.user.me

import com.airbnb.mvrx.RedeliverOnStart
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.work.impl.model.FeatureSwitches
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.play.core.review.ReviewManagerFactory
import com.fenmero.framework.frame.mvi.LarkBaseFragment
import com.fenmero.framework.frame.utils.extensions.gone
import com.fenmero.framework.frame.utils.extensions.show
import com.fenmero.framework.frame.utils.ViewClickHelper.throttleClick
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.dialog.CommonDialog
import com.quadevik.mitevel.base.dialog.CommonDialog.DialogClickListener
import com.quadevik.mitevel.base.service.AppService
import com.quadevik.mitevel.login.LoginEvent
import com.quadevik.mitevel.login.LoginFailure
import com.quadevik.mitevel.login.LoginSuccess
import com.quadevik.mitevel.login.LoginViewModel
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.task.export.TaskService
import com.quadevik.mitevel.user.stat.MePageStatEvent
import mitevel.store.AppPrefs
import me.MeBinding
import profile.ProfileAction
import profile.ProfileState
import toast.ToastUtils

class MeFragment : BaseFragment<MeBinding>() {

    /**
     * Lazy, so requireContext is called only on first use in onViewsReady, once the fragment is
     * attached.
     */
    private val reviewManager by lazy {
        ReviewManagerFactory.create(requireContext())
    }

    @Autowired(name = "/login/service")
    lateinit var loginService: LoginService

    /**
     * Looks up a view model owned by the host activity that must already exist, so login events
     * and state are shared with other screens of that activity.
     */
    private val loginViewModel: LoginViewModel by existingViewModel()
    /**
     * Resolved through ARouter by interface class on first use, which happens in onResume.
     */
    private val appService: AppService by lazy {
        ARouter.getInstance().navigation(AppService::class.java)
    }

    val eventListener = ShareCallback(this) // event 监听

    @Autowired(name = "/task/service")
    lateinit var taskService: TaskService

    /**
     * Scoped to this fragment, so profile state is dropped when the fragment is destroyed.
     */
    private val viewModel: ProfileViewModel by fragmentViewModel()
    /**
     * Confirms logout before acting; cancelling only dismisses through the default handler.
     */
    private fun showLogoutDialog() {
        CommonDialog.Builder()
            .title(getString(com.quadevik.mitevel.base.R.string.logout_dialog_title))
            .cancelable(true)
            .positiveText(getString(com.quadevik.mitevel.base.R.string.logout_dialog_btn_yes))
            .negativeText(getString(com.quadevik.mitevel.base.R.string.logout_dialog_btn_cancel))
            .listener(object : DialogClickListener {
                override fun onNegativeClick(dialog: CommonDialog<*>) {
                    super.onNegativeClick(dialog)
                }

                override fun onPositiveClick(dialog: CommonDialog<*>) {
                    super.onPositiveClick(dialog)
                    loginViewModel.handleAction(LoginEvent.Logout)
                    // The layout switches right after dispatching Logout rather than waiting for
                    // any event from the view model.
                    showLoggedOutState()
                }
            }).build().showDialog(parentFragmentManager, "CommonDialog")
    }

    /**
     * Requests the profile data; results arrive asynchronously through the onEach observers in
     * onPostViewCreated, not as return values. Called both from onResume and after a successful
     * login.
     */
    fun loadLoggedInData() {
        taskService.release()
        viewModel.handleAction(ProfileAction.LoadInviteInfo)
        viewModel.handleAction(ProfileAction.LoadUserInfo)
        // Wallet data is requested only behind the same switch that showLoggedInState uses to show
        // or hide the wallet block.
        if (FeatureSwitches.isWalletEnabled()) {
            viewModel.handleAction(ProfileAction.LoadWalletInfo)
        }
        viewModel.handleAction(ProfileAction.LoadUnReadMessageCount)
    }

    // 显示已登录状态
    private fun showLoggedInState() {
        // The wallet block is also hidden or shown by the walletInfo observer, depending on
        // whether wallet data is present.
        if (!FeatureSwitches.isWalletEnabled()) {
            //隐藏 VIP金币和红利
            binding.clWallet.gone()
        } else {
            binding.clWallet.show()
        }
        // The logged-in and logged-out groups are mutually exclusive. showLoggedOutState reverses
        // these six views exactly, but it leaves clWallet and the unread badge untouched.
        binding.groupLoginPlace.visibility = View.GONE
        binding.groupHasLoginPlace.visibility = View.VISIBLE
        binding.tvLogout.visibility = View.VISIBLE

        binding.crMessage.visibility = View.VISIBLE
        binding.crInviteFriend.visibility = View.VISIBLE
        binding.crShareApp.visibility = View.GONE
        updateMessageUnread()
    }

    // 显示未登录状态
    fun showLoggedOutState() {
        binding.groupLoginPlace.visibility = View.VISIBLE
        binding.groupHasLoginPlace.visibility = View.GONE
        binding.tvLogout.visibility = View.GONE

        binding.crMessage.visibility = View.GONE
        binding.crInviteFriend.visibility = View.GONE
        binding.crShareApp.visibility = View.VISIBLE
    }

    /**
     * Reads the count from AppPrefs, not from ProfileState. For example, 3 shows "3"; 0 or a
     * negative value hides the badge.
     */
    private fun updateMessageUnread() {
        if (AppPrefs().unreadMessageCount > 0) {
            binding.tvMessageUnread.show()
            binding.tvMessageUnread.text = AppPrefs().unreadMessageCount.toString()
        } else {
            binding.tvMessageUnread.gone()
        }
    }

    /**
     * Login state is re-checked on every resume, so returning from login, wallet or settings
     * screens refreshes the page.
     */
    override fun onResume() {
        super.onResume()
        if (loginService.isLoggedIn(requireContext())) {
            loadLoggedInData()
            showLoggedInState()
        } else {
            showLoggedOutState()
        }

        // isVisible is false while the fragment is hidden or not attached to a shown view, so the
        // comment and welfare dialogs appear only when the page is actually on screen.
        if (isVisible) {
            appService.showCommentDialog(requireActivity())
            taskService.showWelfare(childFragmentManager)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MeBinding {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        return MeBinding.inflate(inflater, container, false)
    }

    override fun onViewsReady() {
        // Starts a review request as soon as the views are ready and hands the completion to
        // ReviewCompleteListener.
        reviewManager.requestReviewFlow().addOnCompleteListener(ReviewCompleteListener(this@MeFragment))

        // 沉浸式
        LarkBaseFragment.applyImmerseLayout(this, requireActivity().window, binding.titleDiv)

        binding.settingIv.setOnClickListener {
            NavigationActivity.open(it.context).url(Setting).open()
        }

        // Throttled so that rapid repeat taps do not start several login flows at once.
        binding.llFacebook.throttleClick(this) {
            loginViewModel.handleAction(LoginEvent.OnFaceBookLogin(requireActivity()))
        }

        binding.llGoogle.throttleClick(this) {
            loginViewModel.handleAction(LoginEvent.OnGoogleLogin(requireActivity()))
        }

        // Balance and withdraw both open the same Wallet destination.
        binding.clBalance.setOnClickListener {
            NavigationActivity.open(requireContext()).url(Wallet).open()
        }

        binding.clWithdraw.setOnClickListener {
            NavigationActivity.open(it.context).url(Wallet).open()
        }

        binding.crOfflineRead.setOnClickListener {
            NavigationActivity.open(it.context).url(BrowsingHistory).open()
        }

        binding.crFavorites.setOnClickListener {
            NavigationActivity.open(it.context).url(Favorite).open()
        }

        // Both switches must be true; otherwise the row is hidden and never gets a click listener.
        if (FeatureSwitches.isDownloadSupported() && FeatureSwitches.isDownloadEnabled()) {
            binding.crDownloads.show()
            binding.crDownloads.setOnClickListener {
                NavigationActivity.open(it.context).url(DownloadList).open()
            }
        } else {
            binding.crDownloads.gone()
        }

        binding.crMessage.setOnClickListener {
            NavigationActivity.open(it.context).url(Message).open()
        }

        binding.crFeedback.setOnClickListener {
            NavigationActivity.open(it.context).url(Feedback).open()
        }

        binding.crAbout.setOnClickListener {
            NavigationActivity.open(it.context).url(CustomerService).open()
        }

        //推荐五星好评
        binding.crRateus.setOnClickListener {
            // Each tap requests a fresh review token and launches the flow only on success;
            // failures are silently dropped.
            reviewManager.requestReviewFlow().addOnSuccessListener { reviewManager.launchReviewFlow(requireActivity(), it) }
        }

        binding.crShareApp.setOnClickListener {
            NavigationActivity.open(requireContext()).url(InviteFriend).open()
        }

        binding.tvLogout.setOnClickListener {
            showLogoutDialog()
        }
    }

    override fun onPostViewCreated() {
        // When gotoProfile is set on a success, the page skips to the avatar step instead of
        // loading data; otherwise it follows the same path as a logged-in resume. A failure toasts
        // only when it carries a message.
        observeEvents(loginViewModel) { event ->
            when (event) {
                is LoginSuccess -> {
                    if (event.gotoProfile) {
                        loginViewModel.handleAction(LoginEvent.OnSkipAvatar)
                    } else {
                        loadLoggedInData()
                        showLoggedInState()
                    }
                }

                is LoginFailure -> {
                    event.msg?.let { ToastUtils.show(it) }
                }

                else -> Unit
            }
        }

        // RedeliverOnStart redelivers the latest value each time the view lifecycle starts, so
        // views are refilled after returning to the page. A null userInfo passes a null avatar to
        // the fallback loader and clears the nickname and ID text.
        viewModel.onEach(ProfileState::userInfo, RedeliverOnStart) {
            binding.ivAvatar.run {
                ImageLoader.loadWithFallback(it?.avatar, this)
            }
            it?.nickName.apply {
                binding.ivNickname.text = this
            }
            // A uid of 1024 is shown as "ID:1024".
            binding.ivUid.text = it?.let { info -> "ID:${info.uid}" }
        }

        viewModel.onEach(ProfileState::inviteInfo, RedeliverOnStart) {
            // The listener is replaced on every inviteInfo change. A click reads the current state
            // through withState and then reports an INVITE_FRIEND click statistic.
            binding.crInviteFriend.setOnClickListener {
                withState(viewModel, MeFragmentObserveViewEventsClosure5x1x1(this@MeFragment))
                MePageStatEvent(CommonEventValue.Action.CLICK).apply {
                    btnEvent.set(MePageStatEvent.Btn.INVITE_FRIEND)
                }.report()
            }
        }

        // Null wallet data hides the block. Otherwise the coin count is shown, and the dollar tag
        // appears only for non-blank text, so "" or " " hides it.
        viewModel.onEach(ProfileState::walletInfo, RedeliverOnStart) {
            if (it == null) {
                binding.clWallet.visibility = View.GONE
                return@onEach
            }
            binding.clWallet.visibility = View.VISIBLE
            binding.tvBalance.text = it.remainCoins.toString()
            if (!it.remainDollar.isBlank()) {
                binding.tvBalanceTag.visibility = View.VISIBLE
                binding.tvBalanceTag.text = it.remainDollar
            } else {
                binding.tvBalanceTag.visibility = View.GONE
            }
        }

        viewModel.onEach(ProfileState::unreadMessageCount, RedeliverOnStart) {
            // The emitted count is ignored here; the badge is refreshed from AppPrefs instead.
            updateMessageUnread()
        }
    }

}
