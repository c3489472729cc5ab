package com.quadevik.mitevel.user.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import mitevel.viewmodel.ViewModelDelegateProvider
import profile.ProfileState
import kotlin.reflect.KClass

// Provides the fragment's own profile view model.
@OptIn(InternalMavericksApi::class)
class FragmentViewModelProperty<T, VM : MavericksViewModel<ProfileState>>(
    viewModelClass: KClass<VM>,
    initializer: (MavericksStateFactory<VM, ProfileState>) -> VM,
    inlinedViewModelClass: KClass<*>
) : ViewModelDelegateProvider<T, VM, ProfileState>(
    viewModelClass,
    FragmentViewModelNameProvider(inlinedViewModelClass),
    ProfileState::class,
    false,
    initializer
) where T : Fragment, T : MavericksView
