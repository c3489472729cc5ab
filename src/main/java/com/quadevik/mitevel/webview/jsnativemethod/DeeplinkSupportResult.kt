/*
 * Reply model for isDeeplinkSupport, serialized with the single key isSupport.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

class DeeplinkSupportResult {

    /**
     * A val initialized to true with no setter, so every instance built in code reports support.
     * As a result, any two such instances are equal.
     */
    @SerializedName("isSupport")
    private val support: Boolean = true

    /**
     * equals
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeeplinkSupportResult) return false

        return support == other.support
    }

    /**
     * hashCode
     */
    override fun hashCode(): Int {
        return support.hashCode()
    }

    override fun toString(): String {
        return "DeeplinkSupportResult(isSupport=$support)"
    }

}
