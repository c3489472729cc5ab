/*
 * Effect for a failed login, carrying a message that may be null.
 */
package com.quadevik.mitevel.login

import com.quadevik.mitevel.base.BaseEffect

data class LoginFailure(val msg: String?) : BaseEffect()
