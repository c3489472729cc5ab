package com.quadevik.mitevel.login.fragment

import androidx.fragment.app.Fragment

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.a_2
import com.airbnb.mvrx.r0_2
import com.airbnb.mvrx.t_2
import com.quadevik.mitevel.login.LoginViewState

import toast.ToastUtils

import kotlin.reflect.KClass

/**
 * Looks up the existing activity-scoped view model for [viewModelClass].
 */
internal class ProfileBaseFragmentSpecialInlinedExistingViewModelDefaultClosure(viewModelClass__: KClass<*>, fragment__: Fragment, viewModelClassInlined__: KClass<*>):( t_2) -> MavericksViewModel<*> {
    private val fragment = fragment__
    private val viewModelClassInlined = viewModelClassInlined__
    private val viewModelClass = viewModelClass__

    override fun invoke(stateFactory: t_2): MavericksViewModel<*> {
        return r0_2.a(
            viewModelClass.java,
            LoginViewState::class.java,
            a_2(fragment.requireActivity(), ToastUtils.fragmentArgs(fragment)),
            viewModelClassInlined.java.name,
            true,
            stateFactory
        )
    }

}
