package report

import com.fenmero.global.statistics.CommonEventValue
import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.StatEvent

/** The app's one-line reports that have no screen of their own. */
object AppReport {
    /** A list had to clear its cache and ask the server again; from names the list. */
    fun reportClearCacheClick(from: String) {
        ClearCacheEvent(CommonEventValue.Action.CLICK).apply { this.from.set(from) }.report()
    }
}

private class ClearCacheEvent(action: EventValue) : StatEvent("clear_cache") {
    override val action: EventValue = action

    val from = PropertySetter("from")
}
