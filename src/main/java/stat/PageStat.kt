package stat

import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.NamedStatEvent

/** Reports that a page was shown, with how long it stayed (0 when shown, not yet left). */
object PageStat {
    fun report(duration: Long, page: String) {
        PageStatEvent().apply {
            pageKey.set(page)
            durationKey.set(duration)
        }.reportEvent()
    }

    private class PageStatEvent : NamedStatEvent("page_view") {
        override val action: EventValue = Action.SHOW

        val pageKey = PropertySetter("page")
        val durationKey = PropertySetter("duration")

        enum class Action(override val value: String) : EventValue {
            SHOW("show")
        }
    }
}
