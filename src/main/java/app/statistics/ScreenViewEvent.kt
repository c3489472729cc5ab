/*
 * Defines the screen_view statistics event with an empty action, whose two properties record the
 * screen name and screen class.
 */
package app.statistics

import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.fenmero.global.statistics.StatEvent as CommonStatEvent
import com.fenmero.global.statistics.EventValue as StatAction

class ScreenViewEvent : CommonStatEvent("screen_view") {

    override val action: StatAction = CommonEventValue.Action.EMPTY

    val screenName = PropertySetter("screen_name")

    val screenClass = PropertySetter("screen_class")

}
