package com.quadevik.mitevel.user.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.quadevik.mitevel.login.LoginViewState
import mitevel.viewmodel.ViewModelDelegateProvider
import kotlin.reflect.KClass

// Provides the login view model already created in the activity's scope.
@OptIn(InternalMavericksApi::class)
class ExistingViewModelProperty<T, VM : MavericksViewModel<LoginViewState>>(
    viewModelClass: KClass<VM>,
    initializer: (MavericksStateFactory<VM, LoginViewState>) -> VM,
    inlinedViewModelClass: KClass<*>
) : ViewModelDelegateProvider<T, VM, LoginViewState>(
    viewModelClass,
    ExistingViewModelNameProvider(inlinedViewModelClass),
    LoginViewState::class,
    true,
    initializer
) where T : Fragment, T : MavericksView
