package pushcontrol

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.mmkvLong

/**
 * How often pushes are let through: the daily window ("HH:mm:ss", both ends inclusive) outside
 * which received pushes are dropped, and the count of pushes shown since the last reset.
 */
class PushFrequencyController : MMKVOwner {
    override val id: String = "mitevel.push"

    var shownCount: Long by mmkvLong(0L)

    /** Starts counting again from count (a new token starts from 0). */
    fun reset(count: Long) {
        shownCount = count
    }

    companion object {
        const val startTime = "00:00:00"
        const val endTime = "23:59:59"
    }
}
