package com.quadevik.mitevel.base.network

import androidx.activity.t_2
import com.quadevik.mitevel.login.export.LoginService

/**
 * Holds one login service for the whole process, resolved lazily on first access.
 */
object ErrorHelper {
    private val loginService: LoginService by lazy {
        t_2.g(LoginService::class.java)
    }
}
