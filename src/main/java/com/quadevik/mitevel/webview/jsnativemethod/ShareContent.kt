/*
 * Gson model for a page's share request: the link to share, an optional message and a deep-link
 * flag. The values are exposed only through read-only getters.
 */
package com.quadevik.mitevel.webview.jsnativemethod

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * shareDesc: 分享沟通语 isDeepLink：是否为deeplink
 */
class ShareContent {

    /**
     * Required: because it is lateinit, getLink, equals, hashCode and toString all throw if the
     * JSON lacked link.
     */
    @SerializedName("link")
    @Expose
    private lateinit var link: String

    @SerializedName("shareDesc")
    private var shareDesc: String? = null

    /**
     * Gson builds this class through its no-arg constructor, so an omitted isDeepLink key leaves
     * the value false.
     */
    @SerializedName("isDeepLink")
    private var deepLink: Boolean = false


    /**
     * get
     */
    fun getLink(): String {
        return link
    }

    fun getShareDesc(): String? {
        return shareDesc
    }

    fun isDeepLink(): Boolean {
        return deepLink
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareContent) return false

        if (deepLink != other.deepLink) return false
        if (shareDesc != other.shareDesc) return false
        if (link != other.link) return false
        return true
    }

    override fun hashCode(): Int {
        // Worked example: with deepLink false (hash 1237) and a null shareDesc, the result is
        // 31*1237+0 = 38347 before link's hash is mixed in.
        var result = deepLink.hashCode()
        result = 31 * result + (shareDesc?.hashCode() ?: 0)
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShareContent(isDeepLink=$deepLink, shareDesc=$shareDesc, link=$link)"
    }


}
