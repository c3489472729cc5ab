package com.fenmero.global.locale.location

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.LocationServices
import com.quadevik.mitevel.base.local.location.CountryLanguagesViewModel
import com.quadevik.mitevel.base.local.location.UserLocationCallback
import permissions.PermissionHelper

/**
 * One device-location lookup for the region chooser: [initialize] makes it for the view model,
 * [initLocation] binds it to the activity's fused-location client, and [query] asks for the
 * location permissions and one fix, which UserLocationCallback hands to the view model (any
 * failure there falls back to the server's guess).
 */
class QueryHelper private constructor(private val viewModel: CountryLanguagesViewModel) {
    val manager = LocationManager(viewModel)

    fun initLocation(activity: FragmentActivity) {
        manager.activity = activity
        manager.client = LocationServices.getFusedLocationProviderClient(activity)
        // The manager drops the activity when it is destroyed.
        activity.lifecycle.addObserver(manager)
    }

    /** [onUnavailable] runs instead when no activity is bound to ask the permissions from. */
    fun query(onUnavailable: () -> Unit) {
        val activity = manager.activity ?: return onUnavailable()
        val callback = LocationFetcher(manager, UserLocationCallback(viewModel))
        PermissionHelper(activity)
            .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .callback(LocationPermissionHandler(manager, callback))
    }

    companion object {
        fun initialize(viewModel: CountryLanguagesViewModel): QueryHelper = QueryHelper(viewModel)
    }
}
