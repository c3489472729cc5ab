package com.quadevik.mitevel.base.network

import androidx.activity.t_2
import com.fenmero.framework.frame.network.ErrorHandler
import com.quadevik.mitevel.login.export.LoginService
import network.ApiException

/**
 * Holds one login service for the whole process, resolved lazily on first access. Every client's
 * converter reports the server's error codes here (NetworkConfig.errorHandler).
 */
object ErrorHelper : ErrorHandler {
    private val loginService: LoginService by lazy {
        t_2.g(LoginService::class.java)
    }

    override fun handleError(apiException: ApiException?) {
        val statusCode = apiException?.serverCode ?: return
        // Only codes 5004 through 5008 inclusive trigger auth handling. All other codes are
        // ignored here.
        if (5004 <= statusCode && statusCode < 5009) {
            // The session the server refused is dropped without asking the user.
            loginService.clearSession()
        }
    }
}
