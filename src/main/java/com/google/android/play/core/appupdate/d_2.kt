package com.google.android.play.core.appupdate

import app.device.DeviceIdProvider
import updatestore.AppUpdateStore

/**
 * The app's holder of its device id, under the name the code reads it by (d_2.h): the first field
 * of the x-client header and the device id of the stat events. The network start loads [h] from
 * AppUpdateStore, and works it out again when nothing was stored.
 */
class d_2 {
    companion object {
        @JvmField
        val h = DeviceIdHolder()
    }

    class DeviceIdHolder {
        @Volatile
        var value: String? = null

        /** The device id, worked out on the first read if the start has not loaded it yet. */
        fun a(): String? = value ?: refresh()

        /** Works the device id out (DeviceIdProvider) and stores it for the next start. */
        fun refresh(): String? {
            val id = DeviceIdProvider().deviceId
            value = id
            AppUpdateStore().cachedValue = id
            return id
        }
    }
}
