package tracking

import com.fenmero.framework.frame.coroutine.dispatcher.Dispatcher
import com.fenmero.global.statistics.FacebookReporter
import com.fenmero.global.statistics.SaReporter

/** Exposure statistics of the lists. */
object ExposureTracker {

    /** Sends on the exposures recorded so far, before a list reloads its rows. */
    object Reporter {
        fun report() {
            Dispatcher.runOnSingleBgThread {
                SaReporter.sensorAnalytics.flush()
                FacebookReporter.facebookLogger.flush()
            }
        }
    }
}
