/*
 * Holds a UserService that is obtained from t_2.g on first access and reused after that.
 */
package com.quadevik.mitevel.video.category

import androidx.activity.t_2

import com.quadevik.mitevel.user.export.UserService

private val userService: UserService by lazy {
    t_2.g(UserService::class.java)
}
