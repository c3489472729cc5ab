package com.quadevik.mitevel.payment.payout

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import fragmentargs.fragmentArgs
import kotlin.reflect.KClass

class PayoutFragmentSpecialInlinedFragmentViewModelDefaultClosure<T : MavericksViewModel<PayoutState>>(
    private val viewModelClass: KClass<out MavericksViewModel<PayoutState>>,
    private val fragment: Fragment,
    private val viewModelClassInlined: KClass<T>
) :
    (MavericksStateFactory<MavericksViewModel<PayoutState>, PayoutState>) -> MavericksViewModel<PayoutState> {
    override fun invoke(stateFactory: MavericksStateFactory<MavericksViewModel<PayoutState>, PayoutState>): MavericksViewModel<PayoutState> {
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            PayoutState::class.java,
            FragmentViewModelContext(fragment.requireActivity(), fragment.fragmentArgs(), fragment),
            viewModelClassInlined.java.name,
            initialStateFactory = stateFactory
        )
    }
}
