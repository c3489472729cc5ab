package com.quadevik.mitevel.webview.jsbridge.manager

import com.fenmero.framework.frame.network.GsonHolder
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.gson.reflect.TypeToken
import com.quadevik.remoteConfig.FirebaseRemoteConfig
import com.quadevik.remoteConfig.RemoteConfigOwner
import java.lang.reflect.Type
import kotlin.properties.ReadOnlyProperty

/**
 * Process-wide flags and helpers that the app's code reads under this name.
 */
object ApiExceptionMapper {
    /** MMKV is initialised once per process: both startup chains and the push service check this. */
    @Volatile
    @JvmStatic
    var mmkvInitialized: Boolean = false

    /** The view-model delegates' factory, as the delegates read it here. */
    val ViewModelDelegateFactory = com.quadevik.mitevel.webview.jsbridge.manager.ViewModelDelegateFactory

    /** A failed Google API call's status as the exception its task fails with. */
    @JvmStatic
    fun toApiException(status: Status): ApiException =
        if (status.hasResolution()) ResolvableApiException(status) else ApiException(status)

    /**
     * The country whose hosts serve a news item, for its article page (x-region and feed host),
     * its share link, its detail and its related list. "" means the current country's hosts: the
     * app records no other country for a news id, so every news id is served by the current one.
     */
    fun getNewsHost(newsId: String): String = ""

    fun getBaseUrl(newsId: String): String = getNewsHost(newsId)

    fun getRelatedUrl(newsId: String): String = getNewsHost(newsId)

    fun resolveNewsId(newsId: String): String = getNewsHost(newsId)

    /** A remote-config value delivered as JSON, read as defaultValue's type; defaultValue while unset or unreadable. */
    inline fun <reified T> jsonConfig(owner: RemoteConfigOwner, key: String, defaultValue: T): ReadOnlyProperty<Any?, T> =
        remoteJson(key, defaultValue, object : TypeToken<T>() {}.type)

    fun <T> objectConfig(owner: RemoteConfigOwner, key: String, defaultValue: T, clazz: Class<T>): ReadOnlyProperty<Any?, T> =
        remoteJson(key, defaultValue, clazz)

    fun stringListConfig(owner: RemoteConfigOwner, key: String, defaultValue: List<String>): ReadOnlyProperty<Any?, List<String>> =
        jsonConfig(owner, key, defaultValue)

    /** Mixpanel's project token; none while the key is not delivered. */
    fun mixpanelTokenConfig(owner: RemoteConfigOwner): ReadOnlyProperty<Any?, String> =
        ReadOnlyProperty { _, _ -> FirebaseRemoteConfig.getString("mixpanel_token") ?: "" }

    /** Milliseconds a startup preload may take; 0 (unset) lets the caller pick its own. */
    fun preloadElapsedTimeConfig(owner: RemoteConfigOwner): ReadOnlyProperty<Any?, Long> =
        ReadOnlyProperty { _, _ -> FirebaseRemoteConfig.getLong("preload_elapsed_time") ?: 0L }

    fun <T> remoteJson(key: String, defaultValue: T, type: Type): ReadOnlyProperty<Any?, T> =
        ReadOnlyProperty { _, _ ->
            val json = FirebaseRemoteConfig.getString(key)
            if (json.isNullOrBlank()) defaultValue
            else try {
                GsonHolder.gson.fromJson<T>(json, type) ?: defaultValue
            } catch (e: RuntimeException) {
                defaultValue
            }
        }
}
