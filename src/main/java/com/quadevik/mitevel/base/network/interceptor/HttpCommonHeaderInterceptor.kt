package com.quadevik.mitevel.base.network.interceptor

import cipher.SecretCipher
import clientinfo.ClientInfo
import com.google.android.play.core.appupdate.d_2
import com.fenmero.framework.frame.network.JsonHelper
import com.fenmero.framework.frame.utils.extensions.encodeToString
import com.fenmero.global.locale.language.locateManager
import com.quadevik.mitevel.base.BuildConfig
import java.io.IOException

/**
 * Built once on first use, so a locale change later in the process is not reflected in this
 * header.
 */
val xClient: Lazy<String> = lazy {
    buildString {
        append(d_2.h.a())
        append(",")
        append(locateManager.currentLocale())
        append(",")
        append(BuildConfig.VERSION_CODE)
        append(",v2.5.5")
    }
}

/**
 * Serialized once and cached, so every signed header encrypts the same JSON until the process
 * restarts.
 */
val xSecretClient: Lazy<String> = lazy {
    JsonHelper.gson.toJson(
        ClientInfo(
            BuildConfig.VERSION_CODE,
            d_2.h.a(),
            locateManager.currentLocale().toString()
        )
    )
}

/**
 * 读取 x-client 头，与 [buildSecretHeader] 使用同一把锁
 */
@Synchronized
fun xClientValue(): String = xClient.value

/**
 * Shares the file-level lock with xClientValue, so the two lazy values are never first built
 * concurrently.
 */
@Synchronized
@Throws(IOException::class)
fun buildSecretHeader(secretKey: String): String {
    val sign = SecretCipher.encrypt(xSecretClient.value, secretKey)
    return sign.encodeToString()
}
