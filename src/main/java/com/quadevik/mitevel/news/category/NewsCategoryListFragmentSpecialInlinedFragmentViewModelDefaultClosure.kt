/*
 * Creates or fetches the NewsViewState view model for a fragment through
 * MavericksViewModelProvider. It passes a context built from the host activity, the fragment's
 * arguments and the fragment itself.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.quadevik.mitevel.news.category

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class NewsCategoryListFragmentSpecialInlinedFragmentViewModelDefaultClosure(
    private val viewModelClass: KClass<out MavericksViewModel<NewsViewState>>,
    private val fragment: Fragment,
    private val inlinedViewModelClass: KClass<*>,
) : Function1<MavericksStateFactory<MavericksViewModel<NewsViewState>, NewsViewState>, MavericksViewModel<NewsViewState>> {

    override fun invoke(
        stateFactory: MavericksStateFactory<MavericksViewModel<NewsViewState>, NewsViewState>
    ): MavericksViewModel<NewsViewState> {
        // requireActivity throws if the fragment is not attached. The name of the inlined class
        // serves as the store key. With forExistingViewModel set to false, the provider may build
        // a new instance with stateFactory when none is stored.
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            NewsViewState::class.java,
            FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
            inlinedViewModelClass.java.name, // key
            false, // forExistingViewModel
            stateFactory
        )
    }
}
