/*
 * Defines the key_action statistics event with an empty action, carrying a keyword and an elapsed
 * time under those property keys.
 */
package app.statistics

import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.fenmero.global.statistics.StatEvent as CommonStatEvent
import com.fenmero.global.statistics.EventValue as StatAction

class KeyActionEvent : CommonStatEvent("key_action") {
    override val action: StatAction = CommonEventValue.Action.EMPTY

    val keyword = PropertySetter("keyword")

    val elapsedTime = PropertySetter("elapsed_time")

}
