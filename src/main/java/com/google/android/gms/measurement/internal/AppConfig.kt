package com.google.android.gms.measurement.internal

/**
 * Build flags the ad code reads: DEBUG is true in a non-release build, where the ad managers
 * request the ad network's test units.
 */
object AppConfig {
    @JvmField
    val DEBUG: Boolean = !com.quadevik.mitevel.base.AppConfig.isRelease
}
