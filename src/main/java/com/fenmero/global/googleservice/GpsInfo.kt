/*
 * Advertising ID and tracking flag read from the identifier service binder.
 */
package com.fenmero.global.googleservice

data class GpsInfo(
    val gaid: String?,
    val trackingEnabled: Boolean?
) {
    override fun toString(): String {
        return "GPSInfo(gaid=$gaid, trackingEnabled=$trackingEnabled)"
    }
}
