/*
 * Gson model for the isDeeplinkSupport request, holding a single path field.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

class DeeplinkSupportRequest {

    /**
     * With no getter, path is read only by equals, hashCode and toString. Each of these throws if
     * Gson never set the field.
     */
    @SerializedName("path")
    private lateinit var path: String

    /**
     * equals
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeeplinkSupportRequest) return false

        if (path != other.path) return false

        return true
    }

    /**
     * hashCode
     */
    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun toString(): String {
        return "DeeplinkSupportRequest(path=$path)"
    }


}
