/*
 * Passes one-shot effects through a shared flow without replay; emit never suspends, and once ten
 * are unread, the oldest drops.
 */
package com.fenmero.framework.frame.mvi

import com.quadevik.mitevel.base.BaseEffect
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class EventBuffer<T> {
    val flow = MutableSharedFlow<BaseEffect>(
        0,
        10,
        BufferOverflow.DROP_OLDEST
    )

    fun emit(event: BaseEffect) {
        flow.tryEmit(event)
    }
}
