/*
 * Returns a UserService by calling t_2.g with the UserService class.
 */
package com.quadevik.mitevel.news.detail

import androidx.activity.t_2
import com.quadevik.mitevel.user.export.UserService

internal object UserServiceProvider : Function0<UserService> {
    override fun invoke(): UserService {
        return t_2.g(UserService::class.java)
    }
}
