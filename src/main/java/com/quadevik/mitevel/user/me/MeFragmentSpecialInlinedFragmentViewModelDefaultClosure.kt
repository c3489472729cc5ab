package com.quadevik.mitevel.user.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.f_2
import com.airbnb.mvrx.r0_2
import com.airbnb.mvrx.t_2
import profile.ProfileState
import toast.ToastUtils
import kotlin.reflect.KClass

class MeFragmentSpecialInlinedFragmentViewModelDefaultClosure(
        private val viewModelClass: KClass<MavericksViewModel<*>>,
        private val fragment: Fragment,
        private val inlinedViewModelClass: KClass<*>
) : (t_2) -> MavericksViewModel<*> {
    override fun invoke(stateFactory: t_2): MavericksViewModel<*> =
            r0_2.a(
                    viewModelClass = viewModelClass.java,
                    stateClass = ProfileState::class.java,
                    viewModelContext = f_2(
                            activity = fragment.requireActivity(),
                            owner = ToastUtils.fragmentArgs(fragment),
                            fragment = fragment
                    ),
                    key = inlinedViewModelClass.java.name,
                    initialStateFactory = stateFactory
            )
}
