package com.quadevik.mitevel.login.auth

import o7.f_2

/**
 * Passes the result, which may be null, unchanged to onSuccessFunction.
 */
class OneTapSignUpSuccessListener(private val onSuccessFunction: (result: Any?) -> Unit) : f_2 {
    override fun onSuccess(result: Any?) {
        onSuccessFunction(result)
    }
}
