/*
 * Does the same launch as GoogleAuthOneTapSignInResult for the sign-up request. It also uses
 * request code 1001, so ThirdPartyAuth.onActivityResult treats the result as a sign-in credential.
 * A SendIntentException is logged under oneTapSignUp before failed runs.
 */
package com.quadevik.mitevel.login.auth

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import androidx.core.app.ActivityCompat
import com.google.android.gms.auth.api.identity.BeginSignInResult

internal class GoogleAuthOneTapSignUpResult(private val activity: Activity, private val failed: () -> Unit) : (BeginSignInResult) -> Unit {
    override fun invoke(result: BeginSignInResult) {
        try {
            ActivityCompat.startIntentSenderForResult(
                activity,
                result.pendingIntent.intentSender,
                1001,
                null,
                0,
                0,
                0,
                null
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.e("tag_google_auth", "oneTapSignUp, SendIntentException, e:" + e.localizedMessage)
            failed.invoke()
        }
    }
}
