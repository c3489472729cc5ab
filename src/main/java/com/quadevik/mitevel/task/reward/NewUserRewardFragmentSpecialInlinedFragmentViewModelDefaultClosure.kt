package com.quadevik.mitevel.task.reward

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import mitevel.viewmodel.ViewModelDefaultClosure
import kotlin.reflect.KClass

// Creates the fragment-scoped view model for NewUserRewardState, keyed by the view model class name.
class NewUserRewardFragmentSpecialInlinedFragmentViewModelDefaultClosure<VM : MavericksViewModel<NewUserRewardState>>(
    viewModelClass: KClass<out VM>,
    fragment: Fragment,
    viewModelClassInlined: KClass<out VM>,
) : ViewModelDefaultClosure<VM, NewUserRewardState>(viewModelClass, NewUserRewardState::class, fragment, viewModelClassInlined, false)
