/*
 * Effect after sign-in: open profile setup or not, new registration or not, and a reward amount.
 */
package com.quadevik.mitevel.login

import com.quadevik.mitevel.base.BaseEffect

data class LoginSuccess(val gotoProfile: Boolean, val isReg: Boolean, val regReward: Int) :
    BaseEffect()
