// Stand-in for the Facebook SDK's LoginManager (served in facebook-common, shadowed here). The Facebook sign-in
// host (its app, web dialog and servers) cannot run here, so a sign-in succeeds at once with a
// made-up account: the same token each time, which the stand-in server accepts. The result goes
// to the callback registered for the Login request code, as the real result would.
package com.facebook.login

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookSdk
import com.facebook.internal.CallbackManagerImpl

class LoginManager private constructor() {
    private var pending: LoginResult? = null

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>) {
        val manager = callbackManager as? CallbackManagerImpl ?: return
        manager.registerCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) { resultCode, _ ->
            val result = pending
            pending = null
            when {
                resultCode == RESULT_OK && result != null -> callback.onSuccess(result)
                else -> callback.onCancel()
            }
            true
        }
        lastManager = manager
    }

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>?) {
        val token = AccessToken(
            MADE_UP_TOKEN, FacebookSdk.getApplicationId(), MADE_UP_USER, permissions.orEmpty().toSet(),
            null, null, null, null, null, null
        )
        AccessToken.setCurrentAccessToken(token)
        pending = LoginResult(token, null, permissions.orEmpty().toSet(), emptySet())
        lastManager?.onActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), RESULT_OK, Intent())
    }

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
    }

    private var lastManager: CallbackManagerImpl? = null

    companion object {
        /** The made-up account's token. */
        const val MADE_UP_TOKEN = "facebook-stand-in-token"
        const val MADE_UP_USER = "facebook-stand-in-user"

        private val manager by lazy { LoginManager() }

        @JvmStatic
        fun getInstance(): LoginManager = manager
    }
}
