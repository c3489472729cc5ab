/*
 * Builds or looks up a Mavericks view model of the given class holding VideoViewState for a
 * fragment. The view model context is made from the fragment's activity, its arguments and the
 * fragment itself, and the caller supplies the initial-state factory.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.quadevik.mitevel.video.category

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class VideoCategoryListFragmentSpecialInlinedFragmentViewModelDefaultClosure<VM : MavericksViewModel<VideoViewState>>(
    private val viewModelClass: KClass<VM>,
    private val fragment: Fragment,
    private val viewModelClassInlined: KClass<VM>
) : (MavericksStateFactory<VM, VideoViewState>) -> VM {
    override fun invoke(stateFactory: MavericksStateFactory<VM, VideoViewState>): VM {
        // requireActivity throws when the fragment is not attached to an activity, so invoke this
        // only after attachment; the lookup key is viewModelClassInlined's JVM class name.
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = VideoViewState::class.java,
            viewModelContext = FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                fragment
            ),
            key = viewModelClassInlined.java.name,
            initialStateFactory = stateFactory
        )
    }

}
