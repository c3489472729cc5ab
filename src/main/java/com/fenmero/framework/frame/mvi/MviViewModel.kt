package com.fenmero.framework.frame.mvi

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.base.BaseEffect

abstract class MviViewModel<S : MavericksState, VA, VE>(initialState: S) :

    MavericksViewModel<S>(initialState) {
    val events = EventBuffer<VE>()
    /**
     * Both names refer to the same EventBuffer instance.
     */
    val eventsAlias = events

    /** One-shot effect for the view, through [events]. */
    fun sendEffect(effect: BaseEffect) = events.emit(effect)
}
