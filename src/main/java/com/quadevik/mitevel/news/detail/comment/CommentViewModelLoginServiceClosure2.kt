/*
 * Returns a LoginService got by passing LoginService's class to t_2.g, each time it is invoked.
 */
package com.quadevik.mitevel.news.detail.comment

import com.quadevik.mitevel.login.export.LoginService

internal object CommentViewModelLoginServiceClosure2 : () -> LoginService {
    override fun invoke(): LoginService = androidx.activity.t_2.g(LoginService::class.java)
}
