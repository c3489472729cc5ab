/*
 * Returns a UserService from t_2.g, given the service class, on every call.
 */
package com.quadevik.mitevel.video.detail

import androidx.activity.t_2
import com.quadevik.mitevel.user.export.UserService

object UserServiceFactory : Function0<UserService> {
    override fun invoke(): UserService = t_2.g(UserService::class.java)
}
