package com.fenmero.framework.frame.mvi

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksState

abstract class MviViewModel<S : MavericksState, VA, VE>(initialState: S) :

    MavericksViewModel<S>(initialState) {
    val events = EventBuffer<VE>()
    /**
     * Both names refer to the same EventBuffer instance.
     */
    val eventsAlias = events

    /** Handles one action sent by the view. */
    open fun handleAction(action: VA) {}

    /** How views send an action; it is handled by [handleAction]. */
    open fun dispatch(action: VA) = handleAction(action)
}
