package com.quadevik.mitevel.login.auth

import android.util.Log
import o7.e_2

/**
 * Logs the failure, then runs onFailed. The exception itself is not passed on.
 */
class OneTapSignUpFailureListener(private val onFailed: () -> Unit) : e_2 {
    override fun c(e: Exception) {
        Log.e("tag_google_auth", "oneTapSignUp, start one tap ui failed, e:${e.localizedMessage}")
        onFailed.invoke()
    }
}
