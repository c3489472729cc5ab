package httpstat

import com.fenmero.global.stat.HttpReportStatEvent

/**
 * An http stat event for one request: its path (reported as the uri) and how long it took, in
 * milliseconds.
 */
class HttpStatReport(action: HttpReportStatEvent.Action) : HttpReportStatEvent(action) {
    val path get() = uriKey
    val duration = PropertySetter("duration")
}
