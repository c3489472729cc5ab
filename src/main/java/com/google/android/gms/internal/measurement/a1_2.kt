package com.google.android.gms.internal.measurement

import android.content.Context
import android.telephony.TelephonyManager
import com.fenmero.framework.frame.utils.ContextUtils
import java.util.Locale

/**
 * The app's country helper, under the name its callers use: [i] detects the device's country,
 * [d] holds the user's current one and [j] reads it.
 */
object a1_2 {
    /** The user's current country code, set whenever a country and language are saved. */
    @JvmField
    @Volatile
    var d: String = ""

    /** The device's country code, lower case: SIM, then network, then locale; "" when unknown. */
    @JvmStatic
    fun i(): String {
        val telephony = runCatching {
            ContextUtils.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        }.getOrNull()
        val candidates = listOf(
            runCatching { telephony?.simCountryIso }.getOrNull(),
            runCatching { telephony?.networkCountryIso }.getOrNull(),
            Locale.getDefault().country
        )
        return candidates.firstOrNull { !it.isNullOrBlank() }?.lowercase(Locale.ROOT) ?: ""
    }

    /** The user's current country code, or the detected one while none is saved. */
    @JvmStatic
    fun j(): String = d.ifEmpty { i() }
}
