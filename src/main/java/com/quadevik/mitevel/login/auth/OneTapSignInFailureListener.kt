package com.quadevik.mitevel.login.auth

import android.util.Log
import o7.e_2

/**
 * Logs the failure, then runs onSignInFailed. The exception itself is not passed on.
 */
class OneTapSignInFailureListener(private val onSignInFailed: () -> Unit) : e_2 {
    override fun c(e: Exception) {
        Log.e("tag_google_auth", "oneTapSignIn, start one tap ui failed, e:${e.localizedMessage}")
        onSignInFailed.invoke()
    }
}
