/*
 * Reply model carrying a token under the JSON key token.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

class TokenResult {

    /**
     * Read from AppPref.ramToken once, when the object is constructed. A later change to that
     * value does not reach an existing instance.
     */
    @SerializedName("token")
    private val token: String = AppPref.ramToken

    /**
     * equals
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenResult) return false

        if (token != other.token) return false

        return true
    }

    /**
     * hashCode
     */
    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        return "TokenResult(token=$token)"
    }


}
