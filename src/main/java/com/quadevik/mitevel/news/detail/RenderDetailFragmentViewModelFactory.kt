@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

/*
 * Creates the detail view model through Mavericks, scoped to a fragment's context. The caller
 * passes the state factory in, and this class wraps it in the provider call. The storage key is
 * the view model class name, the same string that RenderDetailFragmentViewModelClassName returns.
 */
package com.quadevik.mitevel.news.detail

import androidx.fragment.app.Fragment
import args.FragmentArgs
import com.quadevik.mitevel.news.detail.NewsDetailViewModel as RenderDetailFragmentViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import kotlin.reflect.KClass

/**
 * 以 Fragment 为作用域创建（或取回）详情页 ViewModel。
 */
class RenderDetailFragmentViewModelFactory(
    private val viewModelClass: KClass<RenderDetailFragmentViewModel>,
    private val thisFragmentViewModel: Fragment,
    private val viewModelClassInlined: KClass<RenderDetailFragmentViewModel>,
) : (MavericksStateFactory<RenderDetailFragmentViewModel, NewsDetailState>) -> MavericksViewModel<NewsDetailState> {
    /**
     * The state factory supplies the initial NewsDetailState when the provider builds the view
     * model.
     */
    override fun invoke(
        stateFactory: MavericksStateFactory<RenderDetailFragmentViewModel, NewsDetailState>
    ): MavericksViewModel<NewsDetailState> {
        // requireActivity throws if the fragment is not attached, so this must run only while it
        // is attached.
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = NewsDetailState::class.java,
            viewModelContext = FragmentViewModelContext(
                activity = thisFragmentViewModel.requireActivity(),
                args = FragmentArgs.of(thisFragmentViewModel),
                fragment = thisFragmentViewModel
            ),
            key = viewModelClassInlined.java.name,
            initialStateFactory = stateFactory,
        )
    }
}
