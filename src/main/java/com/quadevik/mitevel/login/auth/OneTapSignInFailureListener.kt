/*
 * Logs a failed start of the One Tap sign-in UI with the exception's message, then runs the given
 * callback.
 */
package com.quadevik.mitevel.login.auth

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

class OneTapSignInFailureListener(private val onSignInFailed: () -> Unit) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("tag_google_auth", "oneTapSignIn, start one tap ui failed, e:${e.localizedMessage}")
        onSignInFailed.invoke()
    }
}
