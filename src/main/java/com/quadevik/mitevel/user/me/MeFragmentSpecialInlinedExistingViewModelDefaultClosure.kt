package com.quadevik.mitevel.user.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.r0_2
import com.airbnb.mvrx.t_2
import com.quadevik.mitevel.login.LoginState
import toast.ToastUtils
import kotlin.reflect.KClass

class MeFragmentSpecialInlinedExistingViewModelDefaultClosure(
        private val viewModelClass: KClass<MavericksViewModel<*>>,
        private val fragment: Fragment,
        private val inlinedViewModelClass: KClass<*>
) : (t_2) -> MavericksViewModel<*> {
    override fun invoke(stateFactory: t_2): MavericksViewModel<*> =
            r0_2.a(
                    viewModelClass = viewModelClass.java,
                    stateClass = LoginState::class.java,
                    viewModelContext = com.airbnb.mvrx.a_2(
                            activity = fragment.requireActivity(),
                            owner = ToastUtils.fragmentArgs(fragment)),
                    key = inlinedViewModelClass.java.name,
                    forExistingViewModel = true,
                    initialStateFactory = stateFactory
            )
}
