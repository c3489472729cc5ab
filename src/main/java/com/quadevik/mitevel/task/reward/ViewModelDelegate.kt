package com.quadevik.mitevel.task.reward

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import mitevel.viewmodel.ViewModelDelegateProvider
import kotlin.reflect.KClass

// Supplies the lazily created view model of NewUserRewardFragment.
@OptIn(InternalMavericksApi::class)
class ViewModelDelegate<T, VM : MavericksViewModel<NewUserRewardState>>(
    val viewModelClass: KClass<VM>,
    val viewModelFactory: NewUserRewardFragmentSpecialInlinedFragmentViewModelDefaultClosure<VM>,
    val viewModelClassInlined: KClass<out VM>,
) : ViewModelDelegateProvider<T, VM, NewUserRewardState>(
    viewModelClass,
    ViewModelNameProvider(viewModelClassInlined),
    NewUserRewardState::class,
    false,
    viewModelFactory
) where T : Fragment, T : MavericksView
