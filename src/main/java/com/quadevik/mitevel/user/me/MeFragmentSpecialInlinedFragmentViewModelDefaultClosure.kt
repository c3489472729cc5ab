package com.quadevik.mitevel.user.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.MavericksStateFactory
import profile.ProfileState
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

@OptIn(InternalMavericksApi::class)
class MeFragmentSpecialInlinedFragmentViewModelDefaultClosure(
        private val viewModelClass: KClass<MavericksViewModel<*>>,
        private val fragment: Fragment,
        private val inlinedViewModelClass: KClass<*>
) : (MavericksStateFactory<MavericksViewModel<*>, *>) -> MavericksViewModel<*> {
    override fun invoke(stateFactory: MavericksStateFactory<MavericksViewModel<*>, *>): MavericksViewModel<*> =
            MavericksViewModelProvider.get(
                    viewModelClass = viewModelClass.java,
                    stateClass = ProfileState::class.java,
                    viewModelContext = FragmentViewModelContext(
                            activity = fragment.requireActivity(),
                            owner = fragment._fragmentArgsProvider(),
                            fragment = fragment
                    ),
                    key = inlinedViewModelClass.java.name,
                    initialStateFactory = stateFactory
            )
}
