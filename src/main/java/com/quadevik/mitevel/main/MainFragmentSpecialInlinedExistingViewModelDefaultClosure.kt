/*
 * Builds the Mavericks view model for MainState in the activity's scope. invoke receives the state
 * factory from the delegate machinery and passes it to MavericksViewModelProvider.get. The view
 * model class, the state class and a key taken from viewModelClassInlined's class name go in
 * alongside it.
 */
package com.quadevik.mitevel.main

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModelProvider
import kotlin.reflect.KClass

@OptIn(InternalMavericksApi::class)
class MainFragmentSpecialInlinedExistingViewModelDefaultClosure(private val viewModelClass: KClass<out MavericksViewModel<MainState>>,
                                   private val existingViewModel: Fragment,
                                   private val viewModelClassInlined: KClass<out MavericksViewModel<MainState>>
) : Function1<MavericksStateFactory<MavericksViewModel<MainState>, MainState>, MavericksViewModel<MainState>> {

    override fun invoke(p1: MavericksStateFactory<MavericksViewModel<MainState>, MainState>): MavericksViewModel<MainState> {
        // An ActivityViewModelContext ties the view model to the host activity, so fragments that
        // use the same key share one instance; the "mavericks:arg" argument is null when the
        // fragment has no arguments bundle.
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            MainState::class.java,
            ActivityViewModelContext(
                existingViewModel.requireActivity(),
                existingViewModel.arguments?.get("mavericks:arg")
            ),
            viewModelClassInlined.java.name,
            true,
            p1
        )
    }
}
