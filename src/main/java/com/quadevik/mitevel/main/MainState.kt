/*
 * Immutable Mavericks state for the main screen: a pending sign-in reward, whether the screen is
 * active, and two news refresh flags.
 */
package com.quadevik.mitevel.main

import com.airbnb.mvrx.MavericksState
import app.signin.SignInResult as SignInReward

data class MainState(
    val signInReward: SignInReward? = null,
    val isActive: Boolean = true,
    val isNewsRefreshing: Boolean = false,
    val isScrollRefreshNews: Boolean = false,
) : MavericksState
