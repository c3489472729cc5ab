package com.quadevik.mitevel.user.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.quadevik.mitevel.login.LoginViewState
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

@OptIn(InternalMavericksApi::class)
class MeFragmentSpecialInlinedExistingViewModelDefaultClosure(
        private val viewModelClass: KClass<MavericksViewModel<*>>,
        private val fragment: Fragment,
        private val inlinedViewModelClass: KClass<*>
) : (MavericksStateFactory<MavericksViewModel<*>, *>) -> MavericksViewModel<*> {
    override fun invoke(stateFactory: MavericksStateFactory<MavericksViewModel<*>, *>): MavericksViewModel<*> =
            MavericksViewModelProvider.get(
                    viewModelClass = viewModelClass.java,
                    stateClass = LoginViewState::class.java,
                    viewModelContext = ActivityViewModelContext(
                            activity = fragment.requireActivity(),
                            owner = fragment._fragmentArgsProvider()),
                    key = inlinedViewModelClass.java.name,
                    forExistingViewModel = true,
                    initialStateFactory = stateFactory
            )
}
