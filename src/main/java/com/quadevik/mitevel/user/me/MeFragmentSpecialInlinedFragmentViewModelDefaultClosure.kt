package com.quadevik.mitevel.user.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import profile.ProfileState
import mitevel.viewmodel.ViewModelDefaultClosure
import kotlin.reflect.KClass

// Creates the fragment-scoped view model for ProfileState, keyed by the view model class name.
class MeFragmentSpecialInlinedFragmentViewModelDefaultClosure<VM : MavericksViewModel<ProfileState>>(
    viewModelClass: KClass<out VM>,
    fragment: Fragment,
    viewModelClassInlined: KClass<out VM>,
) : ViewModelDefaultClosure<VM, ProfileState>(viewModelClass, ProfileState::class, fragment, viewModelClassInlined, false)
