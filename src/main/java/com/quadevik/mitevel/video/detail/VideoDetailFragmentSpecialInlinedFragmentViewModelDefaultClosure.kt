/*
 * Factory that ViewModelDelegate hands to Mavericks to build the view model for VideoDetailState.
 * Given the initial-state factory, it asks MavericksViewModelProvider for the instance bound to
 * the owner fragment, its activity and its arguments. The instance is stored under the name of
 * viewModelClassForName, so later lookups with that name return the same one.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.quadevik.mitevel.video.detail

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class VideoDetailFragmentSpecialInlinedFragmentViewModelDefaultClosure(
    private val viewModelClass: KClass<out MavericksViewModel<VideoDetailState>>,
    private val ownerFragment: Fragment,
    private val viewModelClassForName: KClass<*>
) : (MavericksStateFactory<MavericksViewModel<VideoDetailState>, VideoDetailState>) -> MavericksViewModel<VideoDetailState> {
    override fun invoke(
        stateFactory: MavericksStateFactory<MavericksViewModel<VideoDetailState>, VideoDetailState>
    ): MavericksViewModel<VideoDetailState> {
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = VideoDetailState::class.java,
            viewModelContext = FragmentViewModelContext(
                ownerFragment.requireActivity(),
                ownerFragment._fragmentArgsProvider(),
                ownerFragment
            ),
            key = viewModelClassForName.java.name,
            initialStateFactory = stateFactory
        )
    }
}
