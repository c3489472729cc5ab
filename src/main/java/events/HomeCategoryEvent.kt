/*
 * Statistics event for the home category tab that carries a category property and reports only a
 * sample of calls, with the sample bound taken from remote config.
 */
package events

import adconfig.RemoteConfigImpl
import com.fenmero.global.statistics.CommonEventValue
import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.StatEvent

class HomeCategoryEvent(action: CommonEventValue.Action) : StatEvent("tab_home_category") {

    override val action: EventValue = action

    val category = PropertySetter("category")

    override fun report() {
        // With the default of 10000, every draw from 0 to 999 passes; a configured 300 lets draws
        // 0 to 300 through, which is about 30%. Zero or negative config keeps the default.
        var sample = 10000
        if (RemoteConfigImpl.reportEventSample2 > 0) {
            sample = RemoteConfigImpl.reportEventSample2
        }
        // Only report when the random draw does not exceed the configured sample value
        val random = (0..999).random()
        if (random > sample) {
            return
        }
        reportEvent()
    }

}
