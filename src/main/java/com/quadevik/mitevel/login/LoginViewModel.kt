/*
 * Runs the login screen: screen events become state reducers or one-off effects, and Google or
 * Facebook sign-in is started through ThirdPartyAuth. The auth outcome returns through
 * authListener, which records a stat event and, on success, swaps the provider token for a backend
 * session on the IO scope. That session sets up a per-user Room database, session flags and the ad
 * key, then emits LoginSuccess or LoginFailure. The host must forward onActivityResult so the auth
 * helper can finish, and each shown outcome branch sends FinishEvent to close the loading effect
 * sent when sign-in began.
 */
package com.quadevik.mitevel.login

import com.quadevik.mitevel.login.export.LoginService
import router.RouterHelper
import android.content.Intent
import android.util.Log
import androidx.appcompat.widget.ReportEvent
import androidx.room.Room
import com.fenmero.ads.admob.RewardAdManager
import com.fenmero.framework.frame.coroutine.dispatcher.Dispatcher
import com.fenmero.framework.frame.mvi.MviViewModel
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.db.MiteVelPrivateDatabase
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.base.network.NetworkHelper
import com.quadevik.mitevel.login.auth.AuthListener
import com.quadevik.mitevel.login.auth.ThirdPartyAuth
import com.quadevik.mitevel.login.data.ThirdType
import com.quadevik.mitevel.login.export.data.LoginStatus
import com.quadevik.mitevel.login.stat.LoginStatEvent
import com.quadevik.mitevel.task.export.TaskService
import com.quadevik.mitevel.user.export.UserService
import network.ApiResult
import loginapi.LoginApi
import loginmodel.LoginRequest
import mitevel.store.ReferrerPrefs
import app.user.UserSessionManager
import toast.ToastUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LoginViewModel(initialState: LoginViewState) :
    MviViewModel<LoginViewState, LoginEvent, BaseEffect>(initialState), CoroutineScope {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others, and the IO
     * dispatcher keeps network and database work off the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Delegating to scope means a bare launch on this ViewModel runs in the same supervised IO
     * context.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Obtained through the ApiHolder delegate and invoked as a function before execute in
     * onLoginSuccess.
     */
    private val loginApi by ApiHolder(LoginApi::class.java)
    private val taskService: TaskService by lazy(LoginViewModelTaskServiceClosure2)

    override fun handleAction(action: LoginEvent) {
        when (action) {
            is LoginEvent.OnSubmitProfile -> {
                // Profile submission clears the shared network client's cookie store and marks the
                // profile as no longer needing completion, then sends LoginReset.
                val store = NetworkHelper.instance.getClient().cookieManager
                store.clear()
                loginRepository.setNeedToComplete(false)
                sendEffect(LoginReset)
            }

            is LoginEvent.OnGoogleLogin -> {
                // With no activity the event is dropped, so no loading effect is shown and no auth
                // starts.
                action.activity?.let {
                    sendEffect(BaseEffect.ShowLoadingEvent)
                    authManager.login(ThirdType.GOOGLE, it)
                }
            }

            is LoginEvent.OnFaceBookLogin -> {
                action.activity?.let {
                    sendEffect(BaseEffect.ShowLoadingEvent)
                    authManager.login(ThirdType.FACEBOOK, it)
                }
            }

            is LoginEvent.OnSkipAvatar -> {
                sendEffect(NavigateToProfile)
            }

            is LoginEvent.UpdateAvatar -> {
                // setState receives a reducer built from the new URL, which is applied to the
                // current state.
                setState(LoginViewModelUpdateAvatarClosure(action.url))
            }

            is LoginEvent.UpdateNickName -> {
                setState(LoginViewModelUpdateNickNameClosure(action.nickName))
            }

            is LoginEvent.ChoiceGender -> {
                // The nested copy changes only sex and keeps every other field of
                // completeInformation.
                setState { copy(completeInformation = completeInformation.copy(sex = action.sex)) }
            }

            is LoginEvent.UpdateInvitationCode -> {
                setState(LoginViewModelUpdateInvitationCodeClosure(action.invitationCode))
            }

            is LoginEvent.OnAgreeTerms -> {
                // The agree-terms event hands the current state to the profile-submission closure,
                // which also gets this ViewModel.
                withState(LoginViewModelSubmitProfileClosure(this))
            }

            is LoginEvent.Logout -> {
                // The logout service is looked up through the router, and the safe call makes this
                // a no-op when none is registered.
                RouterHelper.getInstance().navigation(LoginService::class.java)?.logout()
            }
        }
    }

    private val userService: UserService by lazy(LoginViewModelUserServiceClosure2)

    /**
     * Holds session flags and persisted storage, and is created on first access.
     */
    val loginRepository by lazy { UserSessionManager() }

    /**
     * Reads loginFrom from the current state, builds a provider-specific stat event with status
     * and reason, and posts a ReportEvent; other auth types report nothing. A Google error with
     * message "x" reports Action.GOOGLE, FAILED's value and reason "x".
     */
    private fun reportLogin(authType: ThirdType, status: Int, errorReason: String?) {
        withState {
            when (authType) {
                ThirdType.GOOGLE -> {
                    val event = LoginStatEvent(LoginStatEvent.Action.GOOGLE)
                    event.fromParam.set(it.loginFrom)
                    event.stateParam.set(status)
                    event.reasonParam.set(errorReason)
                    event.report()
                    Dispatcher.post(ReportEvent("Google", 4))
                }

                ThirdType.FACEBOOK -> {
                    val event = LoginStatEvent(LoginStatEvent.Action.FACEBOOK)
                    event.fromParam.set(it.loginFrom)
                    event.stateParam.set(status)
                    event.reasonParam.set(errorReason)
                    event.report()
                    Dispatcher.post(ReportEvent("Facebook", 4))
                }

                else -> Unit
            }
        }
    }

    /**
     * authManager is lazy, so ThirdPartyAuth is built with this listener only on the first login
     * or activity result.
     */
    private val authListener = object : AuthListener {

        override fun onLoginSuccess(authType: ThirdType, token: String) {
            authType.toString()
            reportLogin(authType, LoginStatus.SUCCESS.value, null)
            scope.launch(Dispatchers.IO) {
                val referrerPrefs = ReferrerPrefs() //获取 保存好的 referrer参数
                // The invite code is only filled when the stored referrer source equals "invite"
                // and its content is non-null. Any other case sends an empty string.
                val inviteCode: String =
                    if (referrerPrefs.gpReferrerSource == "invite") {
                        if (ReferrerPrefs().gpReferrerContent != null) {
                            ReferrerPrefs().gpReferrerContent.toString()
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                // The request carries the provider's numeric value, its token and the invite code,
                // and the result is an ApiResult.
                val loginRsp = loginApi().execute(
                    LoginRequest(
                        authType.value, token, inviteCode
                    )
                )
                when (loginRsp) {
                    is ApiResult.Success -> {
                        val result = loginRsp.response.data
                        if (result != null) {
                            // Dismisses loading before the slower local setup that follows.
                            sendEffect(BaseEffect.FinishEvent)
                            // The uid is part of the database name, so each account opens its own
                            // private Room file.
                            val uid = result.userInfo.uid
                            Log.e("initDB", "uid = $uid")
                            // per-user private database
                            DBManager.privateDatabase = Room.databaseBuilder(
                                ContextUtils.getContext(),
                                MiteVelPrivateDatabase::class.java,
                                "mitevel_user_v14_$uid"
                            ).build()
                            loginRepository.saveUserInfo(result.userInfo)
                            // The profile still needs completing exactly when the server says it
                            // is not completed, which also drives gotoProfile below.
                            loginRepository.setNeedToComplete(!result.isCompleted)
                            // cache auth type
                            loginRepository.storage.loginType = authType.value
                            loginRepository.storage.loginTime = System.currentTimeMillis()
                            // The ad manager's cached key becomes the uid as a string.
                            RewardAdManager.instance.cachedKey = result.userInfo.uid.toString()
                            sendEffect(
                                LoginSuccess(
                                    gotoProfile = !result.isCompleted,
                                    isReg = result.isReg,
                                    regReward = result.regReward
                                )
                            )
                            // Passes the negation of the task service's sign-in check.
                            userService.setLoggedIn(!taskService.checkSignInState())
                        } else {
                            // A successful response with null data is treated as a failed login.
                            sendEffect(BaseEffect.FinishEvent)
                            sendEffect(LoginFailure(ContextUtils.getString(R.string.account_login_failed)))
                        }
                    }

                    is ApiResult.Failure -> {
                        sendEffect(BaseEffect.FinishEvent)
                        // serverCode 6010 switches both the effect and the toast to the limit
                        // message. Any other failure uses the generic one.
                        if (loginRsp.error.serverCode == 6010) {
                            sendEffect(LoginFailure(ContextUtils.getString(R.string.account_login_failed_with_limit)))
                            ToastUtils.show(R.string.account_login_failed_with_limit)
                        } else {
                            sendEffect(LoginFailure(ContextUtils.getString(R.string.account_login_failed)))
                            ToastUtils.show(R.string.account_login_failed)
                        }
                    }
                }
            }
        }

        // Logs message and code joined with no separator under a provider tag, then reports FAILED
        // with the message as reason.
        override fun onLoginError(authType: ThirdType, s: String?, code: Int?) {
            when (authType) {
                ThirdType.GOOGLE -> Log.e("tag_google_auth", "$s$code")
                ThirdType.FACEBOOK -> Log.e("tag_fb_auth", "$s$code")
                else -> {}
            }
            reportLogin(authType, LoginStatus.FAILED.value, s)
            sendEffect(BaseEffect.FinishEvent)
            sendEffect(LoginFailure(ContextUtils.getString(R.string.account_login_failed)))
        }

        // Cancelling only closes loading and reports CANCEL, with no failure effect or toast.
        override fun onLoginCancel(authType: ThirdType) {
            sendEffect(BaseEffect.FinishEvent)
            reportLogin(authType, LoginStatus.CANCEL.value, "user cancel auth")
        }
    }

    private val authManager by lazy { ThirdPartyAuth(authListener) }

    /**
     * Needed so the provider flow started by authManager can deliver its result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        authManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The stored value becomes the from parameter in every stat event that reportLogin builds.
     */
    fun setLoginFrom(from: String?) {
        setState { copy(loginFrom = from) }
    }
}
