package com.quadevik.mitevel.login.auth

import android.app.Activity
import android.content.Intent
import app.settings.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.internal.Preconditions
import com.quadevik.mitevel.login.data.ThirdType
import app.settings.g_2
import java.lang.ref.WeakReference
import s6.a_2
import s6.j_2

class GoogleAuthHelper(
    val activityRef: WeakReference<Activity>,
    val listener: ThirdLoginListener
) {
    val type = ThirdType.GOOGLE
    var signInClient: g_2? = null
    var googleClient: GoogleSignInClient? = null

    companion object {
        /**
         * Stores the client on h before launching, so later calls reuse the same client.
         */
        fun startSignIn(h: GoogleAuthHelper, activity: Activity) {
            h.googleClient = h.getSignInClient(activity)
            val signInIntent: Intent =
                h.googleClient!!.signInIntent
            // the sign-in result comes back under request code 1002
            activity.startActivityForResult(
                signInIntent,
                1002
            )
        }
    }

    /**
     * Builds the client only once and caches it in googleClient. Later calls return the cached
     * client even when given a different activity.
     */
    fun getSignInClient(activity: Activity): GoogleSignInClient {
        val currentSignInClient = googleClient
        if (currentSignInClient != null) {
            return currentSignInClient
        }
        val gso = GoogleSignInOptions.DEFAULT_SIGN_IN
        val builder = GoogleSignInOptions.Builder(gso)
        // Requests an ID token and the email on top of the default sign-in options.
        builder.requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
        val signInClient =
            GoogleSignInClient(activity, builder.build())
        googleClient = signInClient
        return signInClient
    }

    /**
     * Builds the client only once and caches it in signInClient. A later call returns it even for
     * another activity.
     */
    fun getIdentityClient(activity: Activity): a_2 {
        val currentOneTapClient = signInClient
        if (currentOneTapClient != null) {
            return currentOneTapClient
        }
        Preconditions.checkNotNull(activity)
        val oneTapClient =
            g_2(
                activity, j_2()
            )
        signInClient = oneTapClient
        return oneTapClient
    }


}
