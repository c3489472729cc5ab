/*
 * Gives a VideoCategoryListFragment property its view model. provideDelegate returns the Lazy
 * built by Mavericks.viewModelDelegateFactory.createLazyViewModel from the fragment, the property,
 * viewModelClass, a VideoCategoryListFragmentSpecialInlinedFragmentViewModelDefaultClosure2x1
 * wrapping stateClass, and VideoViewState as the state class. The opt-in is needed because that
 * factory is marked InternalMavericksApi.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.quadevik.mitevel.video.category

import com.airbnb.mvrx.MavericksDelegateProvider
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksStateFactory
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ViewModelDelegate<VM : com.airbnb.mvrx.MavericksViewModel<VideoViewState>, S : Any>(
        private val viewModelClass: KClass<VM>,
        private val initializer: (S) -> VM, private val stateClass: KClass<S>) : MavericksDelegateProvider<VideoCategoryListFragment, VM>() {

    override fun provideDelegate(thisRef: VideoCategoryListFragment, property: KProperty<*>): Lazy<VM> {
        // The initializer is passed through an unchecked cast from (S) -> VM to the
        // MavericksStateFactory function type that the factory expects.
        return com.airbnb.mvrx.Mavericks.viewModelDelegateFactory.createLazyViewModel(thisRef,
                property,
                viewModelClass,
                VideoCategoryListFragmentSpecialInlinedFragmentViewModelDefaultClosure2x1(stateClass),
                VideoViewState::class,
                false, @Suppress("UNCHECKED_CAST") (initializer as (MavericksStateFactory<VM, VideoViewState>) -> VM)
            )
    }

}
