/*
 * Starts Facebook or Google sign-in for an activity and reports the outcome to a single listener.
 * login keeps one state object per provider, bound to its activity through a weak reference.
 * onActivityResult must receive that activity's results for either provider to finish. For Google,
 * One Tap limited to authorized accounts runs first; on failure, One Tap over all accounts runs;
 * then auth.startSignIn. Request codes 1001 and 1002 turn the returned data into an ID token.
 */
package com.quadevik.mitevel.login.auth

import android.app.Activity
import android.content.Intent
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.quadevik.mitevel.login.data.ThirdType
import dd.FacebookConfig
import java.lang.ref.WeakReference

class ThirdPartyAuth(listener: AuthListener) {

    private val listener: ThirdLoginListener = listener
    /**
     * Holds the callback manager that onActivityResult feeds every result to, whichever request
     * code it carries.
     */
    var facebookAuth: AuthState? = null
    /**
     * While this is null, onActivityResult ignores Google results.
     */
    var googleAuth: GoogleAuthHelper? = null

    fun login(authType: ThirdType, activity: Activity) {
        // Any ThirdType other than FACEBOOK or GOOGLE does nothing and calls no listener method.
        when (authType) {
            ThirdType.FACEBOOK -> {
                // Each auth object is reused while it still refers to the activity passed in;
                // otherwise it is recreated for that activity.
                if (facebookAuth == null || facebookAuth?.activityRef?.get() !== activity) facebookAuth = AuthState(WeakReference(activity), listener)
                facebookAuth?.apply {
                    // The reference was just checked against the activity, so this return only
                    // triggers if the activity has been collected; it leaves login without
                    // notifying the listener.
                    val ref = activityRef?.get() ?: return

                    // The callback is registered again on every call, before the permission
                    // request starts.
                    LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback(this))
                    LoginManager.getInstance().logInWithReadPermissions(ref, FacebookConfig.permissions)
                }
            }

            ThirdType.GOOGLE -> {
                if (googleAuth == null || googleAuth?.activityRef?.get() !== activity) googleAuth = GoogleAuthHelper(WeakReference(activity), listener)
                googleAuth?.apply {
                    val ref = activityRef?.get() ?: return
                    // Play services are checked before any request; if they are unavailable, the
                    // error carries a null code and no sign-in starts.
                    val availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ref.applicationContext)
                    if (availability != ConnectionResult.SUCCESS) {
                        listener?.onError(type, "google service no support", null)
                        return
                    }
                    val oneTapSignUpAction = GoogleAuthOneTapSignUpAction(this, ref)
                    val startSignIn = GoogleAuthStartSignIn(this, ref)
                    // First attempt: only accounts already authorized, with auto-select on. Its
                    // failure listener runs the wider sign-up request instead.
                    val signInRequest = BeginSignInRequest.builder()
                        .setGoogleIdTokenRequestOptions(
                            BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                                .setSupported(true)
                                .setServerClientId("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                                .setFilterByAuthorizedAccounts(true)
                                .build()
                        )
                        .setAutoSelectEnabled(true)
                        .build()

                    getIdentityClient(ref)
                        .beginSignIn(signInRequest)
                        .addOnSuccessListener(
                            OneTapSignInSuccessListener(GoogleAuthOneTapSignInResult(ref, startSignIn))
                        )
                        .addOnFailureListener(OneTapSignInFailureListener(oneTapSignUpAction))
                }
            }

            else -> {}
        }
    }

    /**
     * Hands sign-in results back: Facebook's through its callback manager, Google One Tap's
     * (request code 1001) and the Google sign-in intent's (1002) as an ID token. A cancelled Google
     * sign-in is reported as a cancel, any other failure as an error with its status code.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookAuth?.callbackManager?.onActivityResult(requestCode, resultCode, data)
        // Facebook's manager has already seen the result, so returning here skips only the Google
        // handling.
        val google = googleAuth ?: return
        val type = google.type
        try {
            // Any other request code returns without calling the listener.
            val token = when (requestCode) {
                // A null signInClient gives a null token and the "token null" error rather than an
                // exception.
                1001 -> google.signInClient?.getSignInCredentialFromIntent(data)?.googleIdToken
                // getResult throws ApiException when the task failed; the catch below turns that
                // into a cancel or an error.
                1002 -> GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java).idToken
                else -> return
            }
            if (token.isNullOrEmpty()) listener.onError(type, "token null", null)
            else listener.onSuccess(type, token)
        } catch (e: ApiException) {
            // For example, a dismissed sign-in whose status is CANCELED calls onCancel, while any
            // other status goes to onError, with an empty message if the exception has none.
            if (e.statusCode == CommonStatusCodes.CANCELED) listener.onCancel(type)
            else listener.onError(type, e.message ?: "", e.statusCode)
        }
    }
}
