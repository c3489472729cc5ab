package com.fenmero.framework.frame.mvi

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.base.BaseEffect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class MviViewModel<S : MavericksState, VA, VE>(initialState: S) :

    MavericksViewModel<S>(initialState) {
    val events = EventBuffer<VE>()
    /**
     * Both names refer to the same EventBuffer instance.
     */
    val eventsAlias = events

    /** The same buffer again, under the name view models send their one-shot effects through. */
    val effects get() = events

    /** The entry point views send their actions to; it hands them to [handleAction]. */
    open fun dispatch(action: VA) {
        handleAction(action)
    }

    /** Where a view model handles the actions sent to [dispatch]; by default nothing happens. */
    open fun handleAction(action: VA) {}

    fun sendEffect(effect: BaseEffect) {
        events.emit(effect)
    }

    /**
     * Collects the effects in this view model's scope, so collection ends when it is cleared.
     * Effects sent while nothing collects are lost (see [EventBuffer]).
     */
    fun observeEvents(handler: (event: BaseEffect) -> Unit) {
        events.flow.onEach { handler(it) }.launchIn(viewModelScope)
    }
}
