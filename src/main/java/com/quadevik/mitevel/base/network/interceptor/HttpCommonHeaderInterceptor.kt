/*
 * Builds the two x-client header values lazily and caches them for the life of the process.
 * buildSecretHeader encrypts the JSON form with a caller-supplied key and Base64-encodes the
 * result.
 */
package com.quadevik.mitevel.base.network.interceptor

import app.network.NetworkData
import com.google.android.play.core.appupdate.d_2
import com.fenmero.framework.frame.network.GsonHolder
import com.fenmero.global.locale.language.getLocateManager
import com.quadevik.mitevel.base.BuildConfig
import crypto.CryptoUtil
import java.io.IOException

/**
 * Comma-joins d_2.h.a(), the locale, the version code and a fixed v2.5.5 tag. Because the value is
 * cached, a later locale change is not reflected.
 */
val xClient: Lazy<String> = lazy {
    buildString {
        append(d_2.h.a())
        append(",")
        append(getLocateManager().locale)
        append(",")
        append(BuildConfig.VERSION_CODE)
        append(",v2.5.5")
    }
}

val xSecretClient: Lazy<String> = lazy {
    GsonHolder.gson.toJson(
        NetworkData(
            versionCode = BuildConfig.VERSION_CODE,
            deviceId = d_2.h.a(),
            locateStr = getLocateManager().locale.toString()
        )
    )
}

/**
 * 读取 x-client 头，与 [buildSecretHeader] 使用同一把锁
 */
@Synchronized
fun getClientHeader(): String = xClient.value

/**
 * Shares the file-level lock with getClientHeader, so the two lazy values are never first built
 * concurrently.
 */
@Synchronized
@Throws(IOException::class)
fun buildSecretHeader(secretKey: String): String {
    // Encryption runs on every call; only the JSON it encrypts is cached.
    val sign = CryptoUtil.encrypt(xSecretClient.value, secretKey)
    return CryptoUtil.base64Encode(sign)
}
