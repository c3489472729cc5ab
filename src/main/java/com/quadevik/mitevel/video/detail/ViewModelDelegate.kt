/*
 * Supplies the Lazy behind VideoDetailFragment's view model property. On delegation it gives
 * Mavericks' shared delegate factory the fragment, the property, the view model and state classes,
 * a key built from keyClass's name, and the closure factory that builds the instance.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.quadevik.mitevel.video.detail

import com.airbnb.mvrx.MavericksDelegateProvider
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Mavericks
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ViewModelDelegate(
    val viewModelClass: KClass<out MavericksViewModel<VideoDetailState>>,
    val viewModelFactory: VideoDetailFragmentSpecialInlinedFragmentViewModelDefaultClosure,
    val keyClass: KClass<*>
) : MavericksDelegateProvider<VideoDetailFragment, MavericksViewModel<VideoDetailState>>() {
    override fun provideDelegate(thisRef: VideoDetailFragment, property: KProperty<*>): Lazy<MavericksViewModel<VideoDetailState>> {
        thisRef as Fragment
        // The unchecked cast drops the out projection to fit the factory's parameter, and false
        // means an existing instance is not required.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            @Suppress("UNCHECKED_CAST") (viewModelClass as KClass<MavericksViewModel<VideoDetailState>>),
            { keyClass.java.name },
            VideoDetailState::class, false,
            viewModelFactory
        )
    }
}
