/*
 * Adapts a Kotlin function to the Play services OnSuccessListener, so a One Tap sign-in begin
 * result reaches the caller's code through a lambda.
 */
package com.quadevik.mitevel.login.auth

import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Passes the result unchanged to onSuccessFunction.
 */
class OneTapSignInSuccessListener(private val onSuccessFunction: (result: BeginSignInResult) -> Unit) : OnSuccessListener<BeginSignInResult> {
    override fun onSuccess(result: BeginSignInResult) {
        onSuccessFunction(result)
    }
}
