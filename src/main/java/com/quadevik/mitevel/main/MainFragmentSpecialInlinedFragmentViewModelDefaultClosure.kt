/*
 * Builds the Mavericks view model for CountryLanguagesState in the fragment's scope. invoke passes
 * the incoming state factory to MavericksViewModelProvider.get. With it go the view model class,
 * the state class and a key from viewModelClassInlined's class name.
 */
package com.quadevik.mitevel.main

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModelProvider
import com.quadevik.mitevel.base.local.location.CountryLanguagesState
import kotlin.reflect.KClass

@OptIn(InternalMavericksApi::class)
class MainFragmentSpecialInlinedFragmentViewModelDefaultClosure(private val viewModelClass: KClass<out MavericksViewModel<CountryLanguagesState>>,
                                   private val fragmentViewModel: Fragment,
                                   private val viewModelClassInlined: KClass<out MavericksViewModel<CountryLanguagesState>>
) : Function1<MavericksStateFactory<MavericksViewModel<CountryLanguagesState>, CountryLanguagesState>, MavericksViewModel<CountryLanguagesState>> {

    override fun invoke(p1: MavericksStateFactory<MavericksViewModel<CountryLanguagesState>, CountryLanguagesState>): MavericksViewModel<CountryLanguagesState> {
        // The FragmentViewModelContext makes this fragment the view model's owner. Unlike the
        // MainState variant it leaves the existing-view-model flag at its default and sets only
        // initialStateFactory by name, so a missing instance can be created here rather than
        // looked up.
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            CountryLanguagesState::class.java,
            FragmentViewModelContext(
                fragmentViewModel.requireActivity(),
                fragmentViewModel.arguments?.get("mavericks:arg"),
                fragmentViewModel
            ),
            viewModelClassInlined.java.name,
            initialStateFactory = p1
        )
    }
}
