/*
 * Defines the "foreground_service" stat event, with setters for the state and reason properties.
 * Its action is fixed rather than passed in.
 */
package com.fenmero.global.stat

import com.fenmero.global.statistics.CommonEventValue
import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.NamedStatEvent

class ForegroundServiceEvent : NamedStatEvent("foreground_service") {

    /**
     * Fixed to the shared EMPTY value, so every instance reports the same action however it is
     * created.
     */
    final override val action: EventValue = CommonEventValue.Action.EMPTY
    val stateKey = PropertySetter("state")
    val reasonKey = PropertySetter("reason")

    enum class Action(override val value: String, val desc: String) :
        EventValue {
        ERROR("error", "错误")
    }
}
