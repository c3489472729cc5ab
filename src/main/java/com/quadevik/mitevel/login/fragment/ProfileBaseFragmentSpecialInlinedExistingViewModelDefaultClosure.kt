package com.quadevik.mitevel.login.fragment

import androidx.fragment.app.Fragment

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.quadevik.mitevel.login.LoginViewState

import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx._fragmentArgsProvider

import kotlin.reflect.KClass

/**
 * Looks up the existing activity-scoped view model for [viewModelClass].
 */
@OptIn(InternalMavericksApi::class)
internal class ProfileBaseFragmentSpecialInlinedExistingViewModelDefaultClosure(viewModelClass__: KClass<*>, fragment__: Fragment, viewModelClassInlined__: KClass<*>):( t_2) -> MavericksViewModel<*> {
    private val fragment = fragment__
    private val viewModelClassInlined = viewModelClassInlined__
    private val viewModelClass = viewModelClass__

    override fun invoke(stateFactory: MavericksStateFactory<MavericksViewModel<*>, *>): MavericksViewModel<*> {
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            LoginViewState::class.java,
            ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
            viewModelClassInlined.java.name,
            true,
            stateFactory
        )
    }

}
