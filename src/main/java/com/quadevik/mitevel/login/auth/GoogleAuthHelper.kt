/*
 * Creates and caches the Google sign-in clients for one activity, and holds a listener under the
 * GOOGLE type. startSignIn gets or builds the classic GoogleSignInClient and launches its sign-in
 * intent for a result. getIdentityClient lazily builds the One Tap SignInClient. Each client is
 * built once and reused on later calls, so the options set on the first build stay in force.
 */
package com.quadevik.mitevel.login.auth

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.internal.Preconditions
import com.quadevik.mitevel.login.data.ThirdType
import java.lang.ref.WeakReference

class GoogleAuthHelper(
    val activityRef: WeakReference<Activity>,
    val listener: ThirdLoginListener?
) {
    val type = ThirdType.GOOGLE
    var signInClient: SignInClient? = null
    var googleClient: GoogleSignInClient? = null

    /**
     * Stores the client before launching, so later calls reuse the same client.
     */
    fun startSignIn(activity: Activity) {
        googleClient = getSignInClient(activity)
        val signInIntent: Intent =
            googleClient!!.signInIntent
        // the sign-in result comes back under request code 1002
        activity.startActivityForResult(
            signInIntent,
            1002
        )
    }

    /**
     * Returns the cached client if there is one. Otherwise it builds a client from the default
     * options, asking for an ID token for the given server client ID and for the email, then
     * caches it.
     */
    fun getSignInClient(activity: Activity): GoogleSignInClient {
        val currentSignInClient = googleClient
        if (currentSignInClient != null) {
            return currentSignInClient
        }
        val gso = GoogleSignInOptions.DEFAULT_SIGN_IN
        val builder = GoogleSignInOptions.Builder(gso)
        builder.requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
        val signInClient =
            GoogleSignIn.getClient(activity, builder.build())
        googleClient = signInClient
        return signInClient
    }

    /**
     * Uses the same get-or-create pattern as getSignInClient, but for the Identity API client.
     */
    fun getIdentityClient(activity: Activity): SignInClient {
        val currentOneTapClient = signInClient
        if (currentOneTapClient != null) {
            return currentOneTapClient
        }
        Preconditions.checkNotNull(activity)
        val oneTapClient =
            Identity.getSignInClient(activity)
        signInClient = oneTapClient
        return oneTapClient
    }


}
