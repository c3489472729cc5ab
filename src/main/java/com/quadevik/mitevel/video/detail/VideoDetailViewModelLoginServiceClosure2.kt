/*
 * Returns a LoginService by passing its class to t_2.g and casting the result.
 */
package com.quadevik.mitevel.video.detail

import androidx.activity.t_2
import com.quadevik.mitevel.login.export.LoginService

internal object VideoDetailViewModelLoginServiceClosure2 : () -> LoginService {
    override fun invoke(): LoginService {
        return t_2.g(LoginService::class.java) as LoginService
    }
}
