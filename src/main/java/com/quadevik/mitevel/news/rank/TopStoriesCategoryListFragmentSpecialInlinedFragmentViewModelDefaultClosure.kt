/*
 * Gets or creates a fragment-scoped TopStoriesCategoryViewModel through Mavericks, keyed by a
 * class name. The file-level opt-in permits the internal _fragmentArgsProvider API.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.quadevik.mitevel.news.rank

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

/**
 * Top Stories ViewModel factory
 */
class TopStoriesCategoryListFragmentSpecialInlinedFragmentViewModelDefaultClosure(
    private val viewModelClass: KClass<out TopStoriesCategoryViewModel>,
    private val fragment: Fragment,
    private val inlinedViewModelClass: KClass<out TopStoriesCategoryViewModel>
) : Function1<MavericksStateFactory<TopStoriesCategoryViewModel, TopStoriesCategoryState>, MavericksViewModel<TopStoriesCategoryState>> {
    /**
     * Call this only once the fragment is attached, because requireActivity throws
     * IllegalStateException otherwise.
     */
    override fun invoke(stateFactory: MavericksStateFactory<TopStoriesCategoryViewModel, TopStoriesCategoryState>): MavericksViewModel<TopStoriesCategoryState> {
        val activity: FragmentActivity = fragment.requireActivity()
        val args = fragment._fragmentArgsProvider()
        // The key is the name of inlinedViewModelClass, so lookups with the same class share one
        // instance within the fragment's context. Passing false lets the provider create one when
        // none exists, with its initial state built by stateFactory.
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            TopStoriesCategoryState::class.java,
            FragmentViewModelContext(activity, args, fragment),
            inlinedViewModelClass.java.name,
            false,
            stateFactory
        )
    }
}
