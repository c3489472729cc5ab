package com.quadevik.mitevel.login

import com.quadevik.mitevel.base.UiEffect

data class LoginSuccess(val gotoProfile: Boolean, val isReg: Boolean, val regReward: Int) :
    UiEffect()
