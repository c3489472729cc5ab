package com.quadevik.mitevel.login.auth

import com.quadevik.mitevel.login.data.ThirdType

/**
 * The login screen's view of a third-party sign-in outcome. The sign-in helpers report through
 * ThirdLoginListener; each of its calls reaches the matching onLogin* member here.
 */
interface AuthListener : ThirdLoginListener {
    fun onLoginSuccess(authType: ThirdType, token: String)
    fun onLoginError(authType: ThirdType, s: String?, code: Int?)
    fun onLoginCancel(authType: ThirdType)

    override fun onSuccess(type: ThirdType, token: String) = onLoginSuccess(type, token)
    override fun onError(type: ThirdType, message: String, code: Int?) = onLoginError(type, message, code)
    override fun onCancel(type: ThirdType) = onLoginCancel(type)
}
