/*
 * Last fallback after One Tap sign-up fails: calls auth.startSignIn on the stored activity.
 */
package com.quadevik.mitevel.login.auth

import android.app.Activity

internal class GoogleAuthSignInRetry(private val auth: GoogleAuthHelper, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        auth.startSignIn(activity)
    }
}
