/*
 * Calls auth.startSignIn on the stored activity, the same action as GoogleAuthSignInRetry.
 */
package com.quadevik.mitevel.login.auth

import android.app.Activity

internal class GoogleAuthStartSignIn(private val auth: GoogleAuthHelper, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        auth.startSignIn(activity)
    }
}
