/*
 * Turns deep-link strings into actions. Store links open a Google Play page, browser links open a
 * URL, and every other link is routed to the main activity with its parameters in a Bundle.
 * handleDeeplink picks the branch by scheme and host, and only the routed branch calls
 * parseParams. Any Throwable during handling is caught and printed, so a bad link does nothing.
 */
package com.quadevik.mitevel.base

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import router.RouterHelper

object PushRouterState {
    /** Set once the router has been initialised, by whichever start path ran first. */
    var initialized = false

    fun parseParams(map: LinkedHashMap<String, String>, uri: Uri, urlEncode: Boolean) {
        if (uri.scheme != "lvns" || uri.host != "mitevel")
            return
        var query = if (urlEncode) uri.encodedSchemeSpecificPart else uri.schemeSpecificPart
        if (query != null && query.isNotEmpty() && !query.endsWith("?")) {
            // Keeps the text after the first '?', e.g. "//mitevel/p?x=1&y=2" becomes "x=1&y=2".
            // With no '?', indexOf is -1 and the whole part is kept.
            query = query.substring(query.indexOf("?") + 1)
            // 如果是extra_url整体urlencode,就整体合并参数
            if (query.contains("extra_url=")) {
                // Everything after "extra_url=" is decoded as a single value, and the early
                // return adds no other key.
                query = query.substring(query.indexOf("extra_url=") + "extra_url=".length)
                query = java.net.URLDecoder.decode(query, "utf-8")
                map["extra_url"] = query
                return
            }
            // 每个参数独立
            query.split("&").forEach { item ->
                val kv = item.split("=")
                // Items without exactly one '=' are skipped, e.g. "a=b=c" or "flag". A repeated
                // key overwrites the value but keeps its first position.
                if (kv.size == 2) {
                    var v = kv[1]
                    // 参数独立且有一个是extra_url,就单独decode
                    if (urlEncode && kv[0] == "extra_url") {
                        v = java.net.URLDecoder.decode(v, "utf-8")
                    }
                    map[kv[0]] = v
                }
            }
        }
    }

    /**
     * With a null activity the store and browser branches start nothing, but the routed branch
     * still navigates.
     */
    fun handleDeeplink(activity: Activity?, deeplink: String) {
        try {
            val uri = Uri.parse(deeplink) ?: return
            val scheme = uri.scheme
            val host = uri.host ?: ""
            val urlPath = uri.path ?: ""
            val query = uri.query ?: ""
            if (scheme == "lvns" && host == "gp") {
                // E.g. query "id=com.example.app" gives gpId "com.example.app".
                if (query.startsWith("id")) {
                    val targetParam = query.substring(query.indexOf("id="))
                    var gpId = targetParam.replace("id=", "")
                    gpId = java.net.URLDecoder.decode(gpId, "utf-8")
                    activity?.let { a ->
                        try {
                            // market: needs an installed store app. Without one,
                            // ActivityNotFoundException falls back to the web page.
                            a.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$gpId")
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            a.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(
                                        "https://play.google.com/store/apps/details?id=$gpId"
                                    )
                                )
                            )
                        }
                    }
                }
            } else if (scheme == "lvns" && host == "browser") {
                if (query.startsWith("target")) {
                    val targetParam = deeplink.substring(deeplink.indexOf("target="))
                    var targetUrl = targetParam.replace("target=", "")
                    targetUrl = java.net.URLDecoder.decode(targetUrl, "utf-8")
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl))
                    activity?.startActivity(intent)
                }

            } else {
                val url = "$scheme://$host$urlPath"
                val params = LinkedHashMap<String, String>()
                // Encoded parsing is chosen only when extra_url appears, so its escapes survive
                // until parseParams decodes it.
                val isFirstParamOnly = (uri.query?.contains("extra_url")) ?: false
                parseParams(params, uri, isFirstParamOnly)
                val b = Bundle()
                b.putString("deeplink_uri", url)
                // Parameters go in after deeplink_uri, so a parameter with that key replaces it.
                params.forEach { b.putString(it.key, it.value) }
                RouterHelper.getInstance()
                RouterHelper
                    .build("/main/activity")
                        .with(b)
                        .navigation()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
