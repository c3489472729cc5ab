/*
 * Gson request model carrying the text a page asks to copy. Equality, hashing and printing all use
 * that single field.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CopyText {

    /**
     * lateinit with no default, so getText, equals, hashCode or toString throw
     * UninitializedPropertyAccessException if Gson never filled it.
     */
    @SerializedName("text")
    @Expose
    private lateinit var text: String

    /**
     * get
     */
    fun getText(): String {
        return text
    }

    /**
     * equals
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CopyText) return false

        if (text != other.text) return false

        return true
    }

    /**
     * hashCode
     */
    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "CopyText(text=$text)"
    }


}
