package com.fenmero.framework.verify

import android.content.Context

/**
 * The app's signature check and the AES key of its encrypted requests. Neither the expected
 * signature nor the key ships with the sources, so no key is given ("" keeps the encrypting paths
 * off) and no signature passes the check.
 */
object VerifyUtils {
    fun getAesKey(context: Context): String = ""

    fun checkSignature(context: Context): Boolean = false
}
