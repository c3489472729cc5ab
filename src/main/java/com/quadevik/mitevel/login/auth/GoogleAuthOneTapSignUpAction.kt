/*
 * Retries One Tap over every Google account on the device. Unlike the first request in
 * ThirdPartyAuth, it neither filters by accounts that are already authorized nor auto-selects one.
 * A returned intent is launched by GoogleAuthOneTapSignUpResult, and both a failed request and a
 * failed launch end in GoogleAuthSignInRetry.
 */
package com.quadevik.mitevel.login.auth

import android.app.Activity
import com.google.android.gms.auth.api.identity.BeginSignInRequest

internal class GoogleAuthOneTapSignUpAction(private val auth: GoogleAuthHelper, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        // One instance serves as both the failure listener's fallback and the fallback for a
        // failed launch.
        val retrySignIn = GoogleAuthSignInRetry(auth, activity)
        val signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .build()

        auth.getIdentityClient(activity)
            .beginSignIn(signInRequest)
            .addOnSuccessListener(OneTapSignUpSuccessListener(GoogleAuthOneTapSignUpResult(activity, retrySignIn)))
            .addOnFailureListener(OneTapSignUpFailureListener(retrySignIn))
    }
}
