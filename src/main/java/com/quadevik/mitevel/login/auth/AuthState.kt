/*
 * Holds what one Facebook login needs: a weak activity reference, the listener for the outcome,
 * and a callback manager.
 */
package com.quadevik.mitevel.login.auth

import android.app.Activity
import com.facebook.internal.CallbackManagerImpl
import com.quadevik.mitevel.login.data.ThirdType
import java.lang.ref.WeakReference

class AuthState(val activityRef: WeakReference<Activity>?, val listener: ThirdLoginListener?) {
    val type = ThirdType.FACEBOOK
    val callbackManager: CallbackManagerImpl = CallbackManagerImpl()
}
