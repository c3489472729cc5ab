// Stand-in for Google Sign-In's GoogleSignIn entry points (getClient, getSignedInAccountFromIntent).
// The Google host cannot run here; a made-up account signs in with a fixed ID token that the
// stand-in server accepts.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    internal const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    internal const val EXTRA_ID_TOKEN = "id_token"
    internal const val EXTRA_EMAIL = "email"
    const val MADE_UP_ID_TOKEN = "google-stand-in-id-token"
    const val MADE_UP_EMAIL = "reader@example.com"

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(activity, options)

    /** The account the sign-in intent returned; a result without one fails as cancelled (16). */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val token = data?.getStringExtra(EXTRA_ID_TOKEN)
            ?: return Tasks.forException(ApiException(Status(16)))
        return Tasks.forResult(GoogleSignInAccount(token, data.getStringExtra(EXTRA_EMAIL)))
    }
}
