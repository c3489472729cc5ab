package traffic

import android.net.TrafficStats
import android.os.Process

/**
 * Keeps the app's received-byte count and the time it was read between two progress redraws, so
 * the offline download screen can show the speed over the time since the last redraw.
 */
object SpeedTracker {
    /** Bytes received since the previous reading. */
    var rxBytesDelta: Long = 0L

    /** The app's received-byte total at the previous reading; starts at the count when first used. */
    var lastRxBytes: Long = TrafficStats.getUidRxBytes(Process.myUid())

    /** When the previous reading was taken, in milliseconds. */
    var lastTimeMillis: Long = System.currentTimeMillis()
}
