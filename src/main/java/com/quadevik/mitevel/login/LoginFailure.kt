package com.quadevik.mitevel.login

import com.quadevik.mitevel.base.UiEffect

data class LoginFailure(val msg: String?) : UiEffect()
