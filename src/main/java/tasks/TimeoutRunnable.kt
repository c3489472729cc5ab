package tasks

import com.fenmero.global.constant.LocationFailedError
import com.fenmero.global.locale.location.LocationManager
import com.fenmero.global.locale.location.LocationResultCallback
import java.util.concurrent.TimeoutException

/**
 * Posted when a single location update starts; if it runs first, the update has timed out: the
 * listener is dropped, updates stop and the caller gets an error. [attempts] is how many updates
 * were asked for.
 */
class TimeoutRunnable(
    private val manager: LocationManager,
    private val attempts: Int,
    private val listener: LocationResultCallback,
    private val callback: LocationResultCallback
) : Runnable {
    override fun run() {
        manager.listeners.unregister(listener)
        LocationManager.removeLocationUpdates(manager)
        callback.onError(LocationFailedError(TimeoutException("no location after $attempts update request(s)")))
    }
}
