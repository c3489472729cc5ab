package com.quadevik.mitevel.main

import com.airbnb.mvrx.MavericksState
import signin.SignInReward

/**
 * Every field has a default, so the state can be built with no arguments.
 */
data class MainState(
    val signInResult: SignInReward? = null,
    val isRefreshNews: Boolean = false,
    val isScrollRefreshNews: Boolean = false,
) : MavericksState
