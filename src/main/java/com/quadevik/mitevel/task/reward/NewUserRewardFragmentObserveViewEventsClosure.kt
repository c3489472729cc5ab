package com.quadevik.mitevel.task.reward

import kotlin.reflect.KProperty1

// Property reference to NewUserRewardState.syncInviteInfo.
internal object NewUserRewardFragmentObserveViewEventsClosure :
    KProperty1<NewUserRewardState, Boolean?> by NewUserRewardState::syncInviteInfo
