package adtime

import com.fenmero.framework.frame.utils.ContextUtils

/**
 * Which day of its life the app is on, counted from its first install: the full-screen ad limits
 * differ on the first day (0), the second day (1) and every later day (2).
 */
object AdTimeConfig {
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    fun currentDayType(): Int {
        val context = ContextUtils.getAppContext()
        val installTime = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        }.getOrDefault(System.currentTimeMillis())
        val days = (System.currentTimeMillis() - installTime) / DAY_MILLIS
        return days.coerceIn(0L, 2L).toInt()
    }
}
