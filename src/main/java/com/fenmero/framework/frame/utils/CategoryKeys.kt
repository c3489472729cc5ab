/*
 * Hashes UTF-8 text with MD5 into lowercase hex, padded so that digests starting with zero bytes
 * still give 32 digits.
 */
package com.fenmero.framework.frame.utils

import java.math.BigInteger
import java.security.MessageDigest

object CategoryKeys {
    fun md5(str: String): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(str.toByteArray(Charsets.UTF_8))
        return BigInteger(1, digest).toString(16).padStart(32, '0') // 32位字符串
    }
}
