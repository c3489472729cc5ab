// Stand-in for Google Sign-In's GoogleSignInClient. The Google account picker is a host that
// cannot run here: the sign-in intent already carries a made-up account, which
// GoogleSignIn.getSignedInAccountFromIntent reads back when the intent returns as the result.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor(
    private val activity: Activity,
    private val options: GoogleSignInOptions
) {
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN)
            .setPackage(activity.packageName)
            .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, GoogleSignIn.MADE_UP_ID_TOKEN)
            .putExtra(GoogleSignIn.EXTRA_EMAIL, if (options.isEmailRequested) GoogleSignIn.MADE_UP_EMAIL else null)

    fun signOut(): Task<Void?> = Tasks.forResult(null)
}
