/*
 * Holds the Sensors Analytics shared instance, looked up lazily on first use.
 */
package com.fenmero.global.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

object SaReporter {
    val sensorAnalytics by lazy { SensorsDataAPI.sharedInstance() }
}
