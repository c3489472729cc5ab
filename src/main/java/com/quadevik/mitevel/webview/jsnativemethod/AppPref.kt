package com.quadevik.mitevel.webview.jsnativemethod

import com.quadevik.mitevel.base.network.NetworkHelper

/** What the app keeps of the signed-in session for its web pages. */
object AppPref {
    /**
     * The session the app's cookie store holds for the API ("name=value; ..."), as a page would
     * send it; empty while nobody is signed in.
     */
    val ramToken: String
        get() = NetworkHelper.instance.getClient().cookieManager.loadCookies().joinToString("; ") { "${it.name}=${it.value}" }
}
