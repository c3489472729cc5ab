/*
 * Serves login state and user data to callers that look it up by the "/login/service" route. A
 * session counts as present when the network client's cookie store holds any cookie. Logout clears
 * those cookies, signs out of whichever provider the stored login type names (Facebook or Google)
 * through the top activity, then resets the stored guest flag and login type, the account database
 * state and the reward ad cache key. Each getter reads from a fresh UserStorage on every call.
 */
package app.login

import android.content.Context
import android.util.Log
import app.user.UserStorage
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.fenmero.ads.admob.RewardAdManager
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.network.NetworkHelper
import com.quadevik.mitevel.login.auth.GoogleAuthHelper
import com.quadevik.mitevel.login.data.ThirdType
import com.quadevik.mitevel.login.export.LoginService
import java.lang.ref.WeakReference

@Route(path = "/login/service", name = "登录服务")
class LoginServiceImpl : LoginService {
    override fun init(context: Context?) {
    }

    /**
     * Logged in means only that the client's cookie store returns at least one cookie; no server
     * check is made.
     */
    override fun isLoggedIn(activity: Context): Boolean {
        return NetworkHelper.instance.getClient().cookieManager.loadCookies().isNotEmpty()
    }

    override fun clearSession() {
        logout()
    }

    override fun logout() {
        // Cookies are cleared first, so isLoggedIn reports false from here on even if a provider
        // sign-out below fails.
        NetworkHelper.instance.getClient().cookieManager.clear()
        val contextUtils = ContextUtils.getAppContext()
        val topActivity = ContextUtils.getTopActivity()
        // Provider sign-out runs only when a top activity exists; with none, it is skipped but the
        // local reset below still runs.
        topActivity?.let { activity ->
            val loginType = UserStorage().loginType
            // The stored loginType is matched against each ThirdType's value; any other value
            // signs out of no provider.
            if (loginType == ThirdType.FACEBOOK.value) {
                val activityRef = WeakReference(activity)
                // Create a CallbackManager using the existing CallbackManagerImpl class
                val callbackManager = CallbackManagerImpl()
                val thirdType = ThirdType.CREATOR
                // A Facebook logout failure is only logged, so the local reset below still
                // happens.
                try {
                    LoginManager.getInstance().logOut()
                } catch (e: Exception) {
                    Log.e("tag_fb_auth", "logout exp:$e")
                }
            } else if (loginType == ThirdType.GOOGLE.value) {
                val activityRef = WeakReference(activity)
                val googleAuthHelper = GoogleAuthHelper(activityRef, null)
                // If the weak reference is already cleared, return@let leaves only this let block,
                // skipping Google sign-out but not the reset below.
                val activityTrue = activityRef.get() ?: return@let
                // 清除google登录数据
                googleAuthHelper.getIdentityClient(activityTrue).signOut()
                googleAuthHelper.getSignInClient(activityTrue).signOut()
            }
        }

        // The login type is reset only after the provider branch above has read it; swapping the
        // order would skip provider sign-out.
        UserStorage().isGuestLogin = false
        UserStorage().loginType = ""
        DBManager.logoutAccount();
        // 重置rewardAds数据
        val instance = RewardAdManager.instance
        instance.cachedKey = ""
    }

    override fun getAvatarUrl(): String {
        return UserStorage().avatarUrl ?: ""
    }

    override fun getUserName(): String {
        return UserStorage().name
    }

    override fun getUserId(): Long {
        return UserStorage().uid
    }

    override fun getLastLoginTime(): Long {
        return UserStorage().loginTime
    }

    override fun getAccessToken(): String {
        return UserStorage().avatarUrl ?: ""
    }


}
