/*
 * Turns benefit-page actions into state changes covering the login flag, wallet figures, task list
 * and sign-in result. handleAction dispatches on the action type. For wallet and task actions it
 * applies locally cached data first, then fetched data, so fresh values replace the cached ones.
 * Sign-in outcomes are recorded in extra, whose state is 1 after a successful sign-in. The
 * companion object is the Mavericks factory, which builds each instance from a default
 * BenefitsState.
 */
package com.quadevik.mitevel.task.welfare

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.task.data.TasksResult
import com.quadevik.mitevel.task.repository.UserTaskRepository
import com.quadevik.mitevel.user.export.UserService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import reward.BenefitsExtra

class BenefitsViewModel(initialState: BenefitsState) :
    MviViewModel<BenefitsState, BenefitsAction, BaseEffect>(initialState),
    CoroutineScope {

    /**
     * Supplies coroutineContext below, so the view model is a CoroutineScope on the IO dispatcher;
     * the SupervisorJob keeps one failing child coroutine from cancelling its siblings.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override val coroutineContext = ioScope.coroutineContext

    private val userTaskRepository: UserTaskRepository by lazy { UserTaskRepository() }

    /**
     * Resolved through ARouter once, when the view model is constructed.
     */
    private val userService: UserService =
        ARouter.getInstance().navigation(UserService::class.java)

    override fun handleAction(action: BenefitsAction) {
        when (action) {
            is BenefitsAction.SetLoginState -> {
                setState { copy(isLoggedIn = action.isLoggedIn) }
            }

            is BenefitsAction.RefreshWallet -> {
                // The cached wallet is applied synchronously, before any network call, so known
                // values appear at once; a null result leaves the state unchanged. Any wallet,
                // cached or fetched, also forces isLoggedIn to true.
                userService.getWalletInfo()?.let { wallet ->
                    setState {
                        copy(
                            isLoggedIn = true,
                            remainCoins = wallet.remainCoins,
                            todayCoins = wallet.todayCoins,
                            remainDollar = wallet.remainDollar,
                            walletUrl = wallet.walletUrl,
                            withdrawURL = wallet.withdrawURL,
                        )
                    }
                }
                // Fetches on IO after the cached apply. On success the wallet is first stored with
                // setWalletInfo, so the next getWalletInfo call returns it, and then copied into
                // state. A null fetch changes nothing.
                viewModelScope.launch(Dispatchers.IO) {
                    val wallet =
                        userService.fetchWalletInfo()
                    if (wallet != null) {
                        userService.setWalletInfo(wallet)
                        setState {
                            copy(
                                isLoggedIn = true,
                                remainCoins = wallet.remainCoins,
                                todayCoins = wallet.todayCoins,
                                remainDollar = wallet.remainDollar,
                                walletUrl = wallet.walletUrl,
                                withdrawURL = wallet.withdrawURL,
                            )
                        }
                    }
                }
            }

            is BenefitsAction.LoadTaskList -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Maps one TasksResult onto the state and is shared by the cached and fetched
                    // paths, so both fill identical fields. isSignedInToday is true for any
                    // todaySignInState above zero, e.g. 1 gives true and 0 gives false. inviteURL
                    // becomes empty when there is no invite task or no URL.
                    val onTasks = { userTasks: TasksResult ->
                        setState {
                            copy(
                                tipsV2 = userTasks.tipsV2,
                                isSignedInToday = userTasks.signInTask.todaySignInState > 0,
                                pendingCoins = userTasks.dailyTask.readEarnCoins,
                                pendingCount = userTasks.dailyTask.readingReward,
                                signInBeans = userTasks.signInTask.signInDays,
                                signDays = userTasks.signInTask.continueSignInDays,
                                totalSignInDays = userTasks.signInTask.maxSignInDays,
                                totalSignInRewardCoins = userTasks.signInTask.totalSignInRewardCoins,
                                readTasks = userTasks.dailyTask.readTasks,
                                inviteFriendTask = userTasks.dailyTask.inviteTasks,
                                inviteURL = userTasks.dailyTask.inviteTasks?.inviteURL.orEmpty(),
                                watchVideoTask = userTasks.dailyTask.rewardTasks,
                                newUser = userTasks.newUserTask,
                            )
                        }
                    }
                    // Apply the cached tasks first, then fetch fresh ones
                    UserTaskManager.userTaskRepository.getMyUserTaskInfo()
                        ?.let(onTasks)
                    // Runs after the cached apply, so the fetched tasks replace the cached values;
                    // a failed fetch leaves them.
                    UserTaskManager.syncFromServer(onTasks)
                }
            }

            is BenefitsAction.SignInSuccess -> {
                // A null bean leaves the state untouched. Otherwise the sign-in fields are
                // refreshed and extra carries state 1 plus the bean's adKey and signInEarnCoins.
                action.bean?.let { bean ->
                    setState {
                        copy(
                            isSignedInToday = bean.todaySignInState > 0,
                            signInBeans = bean.signInDays,
                            signDays = bean.continueSignInDays,
                            extra = BenefitsExtra(
                                state = 1,
                                adKey = bean.adKey,
                                earnCoins = bean.signInEarnCoins
                            ),
                            totalSignInDays = bean.maxSignInDays,
                            totalSignInRewardCoins = bean.totalSignInRewardCoins,
                        )
                    }
                }
            }

            is BenefitsAction.SignInFailed -> {
                // On failure extra is replaced with an all-zero BenefitsExtra, so the page never
                // sees the values from an earlier success.
                setState { copy(extra = BenefitsExtra(0, 0, 0)) }
            }
        }
    }

    /**
     * Mavericks calls initialState for the starting state and then passes it to create, which only
     * wraps it in a new view model.
     */
    companion object : MavericksViewModelFactory<BenefitsViewModel, BenefitsState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: BenefitsState
        ): BenefitsViewModel {
            return BenefitsViewModel(state)
        }

        override fun initialState(viewModelContext: ViewModelContext): BenefitsState {
            return BenefitsState()
        }
    }

}
