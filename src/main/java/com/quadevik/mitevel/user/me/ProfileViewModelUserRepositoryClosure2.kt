/*
 * Factory that builds a new UserRepository on every call, so no instance is shared.
 */
package com.quadevik.mitevel.user.me

import com.quadevik.mitevel.user.repository.UserRepository

object ProfileViewModelUserRepositoryClosure2 :()-> UserRepository {

    override fun invoke(): UserRepository {
        return UserRepository()
    }

}
