/*
 * Forwards Facebook login outcomes from the SDK to the ThirdLoginListener held in an AuthState,
 * each tagged with that state's FACEBOOK type. A cancel goes straight through. An error is logged,
 * reported with its message, logs out the current session on an authorization failure, and
 * unregisters the login callback. A success passes the access token on, but only while the
 * activity still exists.
 */
package com.quadevik.mitevel.login.auth

import android.util.Log
import com.facebook.AccessToken
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult

class FacebookLoginCallback(val session: AuthState): FacebookCallback<LoginResult> {
    override fun onCancel() {
        session.listener?.onCancel(session.type)
    }

    override fun onError(e: FacebookException) {
        Log.e("tag_fb_auth", "Facebook auth onError, $e")
        // A null exception message is reported as an empty string, and no code is passed.
        session.listener?.onError(session.type, e.message?:"", null)
        if(e is FacebookAuthorizationException){
            // log out the current Facebook session, if there is one
            if(AccessToken.getCurrentAccessToken() != null){
                val myLoginManager = LoginManager.getInstance()
                myLoginManager.logOut()
            }
        }
        // drop the login callback from the callback manager
        session.callbackManager?.let {
            val myLoginManager = LoginManager.getInstance()
            val callbackManager = it as? CallbackManagerImpl
                ?: throw FacebookException("Unexpected CallbackManager, "
                        + "please use the provided Factory.")
            // Removing the callback registered under the SDK's Login request code stops this
            // manager from handling later login results.
            callbackManager.unregisterCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode())
        }
    }

    override fun onSuccess(result: LoginResult) {
        // the result is ignored once the activity is gone
        session.activityRef?.get() ?: return
        val token = result.accessToken.token
        // An empty token is reported through onError instead of onSuccess.
        if(token.isEmpty()){
            session.listener?.onError(session.type, "token null", null)
        }else{
            session.listener?.onSuccess(session.type, token)
        }
    }
}
