package app.statistics

import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.fenmero.global.statistics.CommonStatEvent
import com.fenmero.global.statistics.StatAction

class KeyActionEvent : CommonStatEvent("key_action") {
    override val action: StatAction = CommonEventValue.Action.EMPTY

    val keyword = BaseStatEvent.Param("keyword")

    val elapsedTime = BaseStatEvent.Param("elapsed_time")

}
