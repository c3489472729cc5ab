/*
 * Logs a failed start of the One Tap sign-up UI with the exception's message, then runs the given
 * callback.
 */
package com.quadevik.mitevel.login.auth

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

class OneTapSignUpFailureListener(private val onFailed: () -> Unit) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("tag_google_auth", "oneTapSignUp, start one tap ui failed, e:${e.localizedMessage}")
        onFailed.invoke()
    }
}
