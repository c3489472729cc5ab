/*
 * Defines the enter_app statistics event with an empty action. It carries install attribution: the
 * utm fields plus the referrer click and install timestamps, each under its snake_case key through
 * its own property setter.
 */
package app.statistics

import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.fenmero.global.statistics.StatEvent as CommonStatEvent
import com.fenmero.global.statistics.EventValue as StatAction

class EnterAppEvent : CommonStatEvent("enter_app") {

    override val action: StatAction = CommonEventValue.Action.EMPTY

    val utmReferer = PropertySetter("utm_referer")

    val utmSource = PropertySetter("utm_source")

    val utmCampaign = PropertySetter("utm_campaign")

    val utmContent = PropertySetter("utm_content")

    val utmMedium = PropertySetter("utm_medium")

    val referrerClickTimestamp = PropertySetter("referrer_click_timestamp")

    val installTimestamp = PropertySetter("install_timestamp")

}
