package com.quadevik.mitevel.user.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.quadevik.mitevel.login.LoginViewState
import mitevel.viewmodel.ViewModelDefaultClosure
import kotlin.reflect.KClass

// Looks up the existing activity-scoped view model for LoginViewState.
class MeFragmentSpecialInlinedExistingViewModelDefaultClosure<VM : MavericksViewModel<LoginViewState>>(
    viewModelClass: KClass<out VM>,
    fragment: Fragment,
    viewModelClassInlined: KClass<out VM>,
) : ViewModelDefaultClosure<VM, LoginViewState>(viewModelClass, LoginViewState::class, fragment, viewModelClassInlined, true)
