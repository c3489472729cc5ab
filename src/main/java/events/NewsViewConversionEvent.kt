/*
 * Statistics event named news_view_conversion that reports with the empty common action and
 * declares no properties of its own.
 */
package events

import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.fenmero.global.statistics.EventValue

class NewsViewConversionEvent : BaseStatEvent("news_view_conversion") {
    override val action: EventValue = CommonEventValue.Action.EMPTY

}
