/*
 * Wraps a single Mixpanel client that stays null until initialize receives a non-empty token, and
 * every tracking call is skipped until then. Event bundles and super properties are copied key by
 * key into a JSONObject, with each value read as a String.
 */
package com.fenmero.global.statistics

import android.os.Bundle
import com.fenmero.framework.frame.utils.ContextUtils
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONException
import org.json.JSONObject

object MixpanelReporter {
    var mixpanel: MixpanelAPI? = null

    /**
     * Creates the client once a token is known; later calls, and calls with an empty token, do
     * nothing.
     */
    @Synchronized
    fun initialize(token: String) {
        if (mixpanel != null || token.isEmpty()) return
        mixpanel = MixpanelAPI.getInstance(ContextUtils.getAppContext(), token, false)
    }

    /**
     * A JSONException while copying properties is printed and the event is dropped.
     */
    fun trackEvent(event: Bundle, eventId: String) {
        try {
            val properties = JSONObject()
            event.keySet().forEach { key ->
                properties.put(key, event.getString(key))
            }
            mixpanel?.track(eventId, properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun registerSuperProperties(values: Bundle) {
        val properties = JSONObject()
        values.keySet().forEach { key ->
            properties.put(key, values.getString(key))
        }
        mixpanel?.registerSuperProperties(properties)
    }

    /**
     * Values are put as given, unlike the bundle helpers, which read every value as a String.
     */
    fun setPeopleProperties(map: Map<String, Any>) {
        val properties = JSONObject()
        map.forEach {
            properties.apply {
                put(it.key, it.value)
            }
        }
        mixpanel?.people?.set(properties)
    }
}
