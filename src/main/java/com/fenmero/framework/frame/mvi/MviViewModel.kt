package com.fenmero.framework.frame.mvi

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.s_2

abstract class MviViewModel<S : s_2, VA, VE>(initialState: S) :

    MavericksViewModel<S>(initialState) {
    val events = EventBuffer<VE>()
    /**
     * Both names refer to the same EventBuffer instance.
     */
    val eventsAlias = events
}
