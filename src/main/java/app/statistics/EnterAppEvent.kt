package app.statistics

import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.fenmero.global.statistics.CommonStatEvent
import com.fenmero.global.statistics.StatAction

class EnterAppEvent : CommonStatEvent("enter_app") {

    override val action: StatAction = CommonEventValue.Action.EMPTY

    val utmReferer = BaseStatEvent.Param("utm_referer")

    val utmSource = BaseStatEvent.Param("utm_source")

    val utmCampaign = BaseStatEvent.Param("utm_campaign")

    val utmContent = BaseStatEvent.Param("utm_content")

    val utmMedium = BaseStatEvent.Param("utm_medium")

    val referrerClickTimestamp = BaseStatEvent.Param("referrer_click_timestamp")

    val installTimestamp = BaseStatEvent.Param("install_timestamp")

}
