package com.quadevik.mitevel.payment.payout

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import mitevel.viewmodel.ViewModelDefaultClosure
import kotlin.reflect.KClass

// Creates the fragment-scoped view model for PayoutState, keyed by the view model class name.
class PayoutFragmentSpecialInlinedFragmentViewModelDefaultClosure<VM : MavericksViewModel<PayoutState>>(
    viewModelClass: KClass<out VM>,
    fragment: Fragment,
    viewModelClassInlined: KClass<out VM>,
) : ViewModelDefaultClosure<VM, PayoutState>(viewModelClass, PayoutState::class, fragment, viewModelClassInlined, false)
