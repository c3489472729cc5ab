/*
 * Holds the fused location client and the current activity, which the fetch and permission paths
 * share, and acts as the client's LocationCallback. Each update from the client goes to every
 * callback registered in listeners. A result's newest location becomes onLocation, and an
 * unavailable report becomes onError. The client and activity are assigned from outside. On
 * destroy, the manager removes itself from the activity's lifecycle and drops the activity.
 */
package com.fenmero.global.locale.location

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.fenmero.global.constant.LocationUnAvailableError
import com.quadevik.mitevel.base.local.location.CountryLanguagesViewModel
import listeners.ListenerRegistry

class LocationManager(private val config: CountryLanguagesViewModel) : LocationCallback(),
    DefaultLifecycleObserver {
    var client: FusedLocationProviderClient? = null
    var activity: FragmentActivity? = null

    val listeners = ListenerRegistry<LocationResultCallback>(4)

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        if (!locationAvailability.isLocationAvailable) {
            listeners.dispatch { it.onError(LocationUnAvailableError()) }
        }
    }

    override fun onLocationResult(locationResult: LocationResult) {
        // A result may carry several locations. Only the last one, the newest, is dispatched, and
        // an empty list dispatches nothing.
        val location = locationResult.locations.lastOrNull()
        if (location != null) {
            listeners.dispatch { it.onLocation(location) }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {
        (activity as ComponentActivity?)?.lifecycle?.removeObserver(this)
        // After this, LocationFetcher's fallback reports CurrentActivityNullError until another
        // activity is assigned.
        activity = null
    }

    companion object {
        // Unregisters the manager from the client's location updates.
        @JvmStatic
        fun removeLocationUpdates(manager: LocationManager) {
            val client = manager.client
            if (client != null) {
                client.removeLocationUpdates(manager)
            }
        }
    }
}
