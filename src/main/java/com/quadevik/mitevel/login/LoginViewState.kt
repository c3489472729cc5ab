/*
 * Mavericks state holding the profile being filled in, starting from a default ProfileInfo, and an
 * optional login source.
 */
package com.quadevik.mitevel.login

import com.airbnb.mvrx.MavericksState
import profile.ProfileInfo

data class LoginViewState(
    val completeInformation: ProfileInfo = ProfileInfo(),
    val loginFrom: String? = null
) : MavericksState
