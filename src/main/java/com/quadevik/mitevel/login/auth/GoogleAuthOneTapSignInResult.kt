/*
 * Launches the One Tap intent from a BeginSignInResult with request code 1001, which
 * ThirdPartyAuth.onActivityResult reads as a sign-in credential. If the launch throws
 * SendIntentException, it logs the message and calls sendIntentFailed, which ThirdPartyAuth sets
 * to GoogleAuthStartSignIn.
 */
package com.quadevik.mitevel.login.auth

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import androidx.core.app.ActivityCompat
import com.google.android.gms.auth.api.identity.BeginSignInResult

internal class GoogleAuthOneTapSignInResult(private val activity: Activity, private val sendIntentFailed: () -> Unit) : (BeginSignInResult) -> Unit {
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
            Log.e("tag_google_auth", "oneTapSignIn, SendIntentException, e:" + e.localizedMessage)
            sendIntentFailed.invoke()
        }
    }
}
