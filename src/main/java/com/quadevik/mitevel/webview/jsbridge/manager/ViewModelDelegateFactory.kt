package com.quadevik.mitevel.webview.jsbridge.manager

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.RealMavericksStateFactory
import com.airbnb.mvrx.lifecycleAwareLazy
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * The lazy view model behind the fragments' view-model delegates: the provider (one of the
 * *ViewModelDefaultClosure classes, which looks the view model up by its key or creates it) runs
 * once, when the fragment is created or on first use, whichever is first.
 */
@OptIn(InternalMavericksApi::class)
object ViewModelDelegateFactory {

    fun <S : MavericksState, VM : MavericksViewModel<S>> create(
        fragment: Fragment,
        property: KProperty<*>,
        viewModelClass: KClass<out VM>,
        keyFactory: () -> String,
        stateClass: KClass<S>,
        viewModelProvider: (MavericksStateFactory<VM, S>) -> VM
    ): Lazy<VM> = lifecycleAwareLazy(fragment) { viewModelProvider(RealMavericksStateFactory()) }

    /** The same for untyped callers, whose provider takes the state factory as Any. */
    fun createViewModel(
        fragment: Fragment,
        property: KProperty<*>,
        viewModelClass: KClass<*>,
        keyFactory: () -> String,
        stateClass: KClass<*>,
        viewModelProvider: (Any) -> Any
    ): Lazy<Any> = lifecycleAwareLazy(fragment) {
        viewModelProvider(RealMavericksStateFactory<MavericksViewModel<MavericksState>, MavericksState>())
    }
}
