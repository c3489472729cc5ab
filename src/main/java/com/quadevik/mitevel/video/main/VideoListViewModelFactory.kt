/*
 * Gets or creates the video view model for a fragment through the Mavericks provider, scoped to
 * the fragment's activity and keyed by a class name.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.quadevik.mitevel.video.main

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.quadevik.mitevel.video.category.VideoViewModel
import com.quadevik.mitevel.video.category.VideoViewState
import com.airbnb.mvrx._fragmentArgsProvider as resolveOwner
import kotlin.reflect.KClass

/**
 * viewModelClass picks the type to build; viewModelClassInlined only supplies the key, so a
 * matching key finds the same instance again.
 */
internal class VideoListViewModelFactory(
    private val viewModelClass: KClass<VideoViewModel>,
    private val fragment: Fragment,
    private val viewModelClassInlined: KClass<VideoViewModel>
) : (MavericksStateFactory<VideoViewModel, VideoViewState>) -> MavericksViewModel<VideoViewState> {
    /**
     * Passing false lets the provider create the view model when none exists under the key, with
     * its first state built by stateFactory.
     */
    override fun invoke(stateFactory: MavericksStateFactory<VideoViewModel, VideoViewState>): MavericksViewModel<VideoViewState> =
        MavericksViewModelProvider.get(viewModelClass.java, VideoViewState::class.java, FragmentViewModelContext(fragment.requireActivity(), fragment.resolveOwner(), fragment), viewModelClassInlined.java.name, false, stateFactory)
}
