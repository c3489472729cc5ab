package app.statistics

import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.fenmero.global.statistics.CommonStatEvent
import com.fenmero.global.statistics.StatAction

class ScreenViewEvent : CommonStatEvent("screen_view") {

    override val action: StatAction = CommonEventValue.Action.EMPTY

    val screenName = BaseStatEvent.Param("screen_name")

    val screenClass = BaseStatEvent.Param("screen_class")

}
