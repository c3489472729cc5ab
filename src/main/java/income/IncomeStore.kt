package income

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.MmkvObjectProperty
import com.fenmero.framework.frame.storage.mmkv.mmkvInt
import com.quadevik.mitevel.task.export.TodayIncome

/**
 * The task income figures the task screens show: the reward a share or a read notification earns
 * (from the task list) and today's income (from v1/task/todayincome). Kept across restarts.
 */
object IncomeStore : MMKVOwner {
    override val id: String
        get() = "task.income"

    /** Coins one shared article earns. */
    var preShareReward: Int by mmkvInt(0)

    /** Coins one read notification earns. */
    var preNotifyReward: Int by mmkvInt(0)

    var todayIncome: TodayIncome? by MmkvObjectProperty(TodayIncome::class.java)
}
