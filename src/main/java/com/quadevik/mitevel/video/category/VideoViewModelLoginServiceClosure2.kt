/*
 * Returns the LoginService obtained by passing its class to t_2.g, calling it again on every
 * invocation.
 */
package com.quadevik.mitevel.video.category

import androidx.activity.t_2
import com.quadevik.mitevel.login.export.LoginService

internal object VideoViewModelLoginServiceClosure2 : () -> LoginService {

  override fun invoke(): LoginService = t_2.g(LoginService::class.java)
}
