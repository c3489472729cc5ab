/*
 * Wraps a Mavericks view-model lookup as a function that takes a state factory and returns the
 * DownloadVideoViewModel scoped to a fragment's context. viewModelClass is cast to
 * DownloadVideoViewModel, while the name of viewModelClassInlined is used as the lookup key, so
 * the two classes may differ.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.quadevik.mitevel.video.download

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.MavericksStateFactory
import kotlin.reflect.KClass

class DownloadListViewModelProvider(
    val viewModelClass: KClass<*>,
    val fragment: Fragment,
    val viewModelClassInlined: KClass<*>
) : (MavericksStateFactory<DownloadVideoViewModel, DownloadVideoViewState>) -> MavericksViewModel<*> {
    override fun invoke(stateFactory: MavericksStateFactory<DownloadVideoViewModel, DownloadVideoViewState>): MavericksViewModel<*> =
        MavericksViewModelProvider.get(
            @Suppress("UNCHECKED_CAST") (viewModelClass.java as Class<DownloadVideoViewModel>),
            DownloadVideoViewState::class.java,
            FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
            viewModelClassInlined.java.name,
            false,
            stateFactory
        )
}
