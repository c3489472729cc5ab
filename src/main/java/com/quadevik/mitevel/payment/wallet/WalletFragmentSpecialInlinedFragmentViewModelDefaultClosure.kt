/*
 * Gets the fragment-scoped Mavericks view model for WalletState from a state factory. It bundles
 * the fragment, its activity and its arguments into a FragmentViewModelContext, then asks
 * MavericksViewModelProvider for the instance under the class name of inlinedViewModelClass.
 */
package com.quadevik.mitevel.payment.wallet

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx._fragmentArgsProvider

// Creates the fragment-scoped view model for WalletState, keyed by the view model class name.
@OptIn(InternalMavericksApi::class)
class WalletFragmentSpecialInlinedFragmentViewModelDefaultClosure<VM : MavericksViewModel<WalletState>>(
    private val viewModelClass: KClass<VM>,
    private val viewModelFragment: Fragment,
    private val inlinedViewModelClass: KClass<*>
) : Lambda<VM>(1), (MavericksStateFactory<VM, WalletState>) -> VM {
    /**
     * The given factory builds the initial WalletState when the provider has to create a new view
     * model.
     */
    override fun invoke(stateFactory: MavericksStateFactory<VM, WalletState>): VM {
        // requireActivity throws if the fragment is not attached, so call this only after
        // attachment.
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            WalletState::class.java,
            FragmentViewModelContext(
                viewModelFragment.requireActivity(),
                viewModelFragment._fragmentArgsProvider(),
                viewModelFragment
            ),
            inlinedViewModelClass.java.name,
            initialStateFactory = stateFactory
        )
    }
}
