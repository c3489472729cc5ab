package stat

import com.fenmero.global.stat.StartupReportStatEvent
import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.StatEvent

/**
 * A timing event for one request: the request's uri and how long it took. A start-up action is
 * reported under the start-up event, any other action (HttpReportStatEvent's) under the http event.
 */
class StatEventBuilder(action: EventValue) :
    StatEvent(if (action is StartupReportStatEvent.Action) "startup" else "http") {

    override val action: EventValue = action

    val uri = PropertySetter("uri")
    val elapsedTime = PropertySetter("elapsed_time")
    val type = PropertySetter("type")
}
