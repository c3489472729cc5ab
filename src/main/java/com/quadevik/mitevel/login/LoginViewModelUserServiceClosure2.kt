/*
 * Supplies a UserService, fetched by passing its class to t_2.g on every invoke.
 */
package com.quadevik.mitevel.login

import androidx.activity.t_2
import com.quadevik.mitevel.user.export.UserService

// 通过服务查找获取UserService
internal object LoginViewModelUserServiceClosure2 : () -> UserService {
    override fun invoke(): UserService =
        t_2.g<UserService>(UserService::class.java)
}
