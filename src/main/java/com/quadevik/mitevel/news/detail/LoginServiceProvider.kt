/*
 * A no-argument function object that returns the LoginService given back by t_2.g for the
 * LoginService class.
 */
package com.quadevik.mitevel.news.detail

import androidx.activity.t_2
import com.quadevik.mitevel.login.export.LoginService

/**
 * Login service provider object
 */
private object LoginServiceProvider : () -> LoginService {
    override fun invoke(): LoginService {
        return t_2.g(
            LoginService::class.java
        )
    }
}
