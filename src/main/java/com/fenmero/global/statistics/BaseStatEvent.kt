package com.fenmero.global.statistics

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import com.fenmero.framework.frame.coroutine.dispatcher.Dispatcher
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.getNetworkType
import com.fenmero.global.statistics.ReportType.FACEBOOK
import com.fenmero.global.statistics.ReportType.FIREBASE
import com.fenmero.global.statistics.ReportType.MIXPANEL
import com.fenmero.global.statistics.ReportType.SA
import org.json.JSONObject

/**
 * 统计事件的基础类
 */
abstract class BaseStatEvent(open val eventName: String) : ActionSource {
    /**
     * Lazy, so the abstract `action` is read only after the subclass is built. A plain initializer
     * would run in the base constructor and see it uninitialized.
     */
    private val bundle by lazy {
        Bundle().apply { putString("action", action.value) }
    }

    private val map by lazy {
        HashMap<String, String>().apply { put("action", action.value) }
    }

    /**
     * 上报的平台
     */
    val reportTypes = listOf(FIREBASE, FACEBOOK, SA, MIXPANEL)

    companion object {
        /**
         * 配置项的提供者
         */
        internal var configProvider: (() -> StatInfoProvider)? = null

        /**
         * 配置项
         */
        private val statConfig by lazy {
            // Read once. configProvider must be set before the first event is built, because later
            // assignments are ignored. Without a provider, userId is 0 and every string is empty.
            configProvider?.invoke() ?: NoOpStatConfig()
        }

        /**
         * Firebase 的通用 bundle
         * 根据通用属性自动填充参数
         */
        private val commonBundle by lazy {
            // Built once per process and shared by all events. Network type and operator are
            // captured at first use and never updated.
            Bundle().apply {
                putString("language_code", statConfig.getLanguageCode())
                if (!containsKey("country_code")) {
                    putString("country_code", statConfig.getCountryCode())
                }

                // 当前用户的网络类型
                val networkType = getNetworkType()
                putString("network_type", networkType)

                // 当前网络运营商
                val operator = try {
                    // Any failure looking up the operator becomes "", so building an event never
                    // throws here.
                    val telephonyManager =
                        ContextUtils.getSystemServiceOrNull(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    telephonyManager?.networkOperator ?: ""
                } catch (e: Exception) {
                    ""
                }
                putString("network_operator", operator)

                // 设备ID
                putString("device_id", statConfig.getDeviceId())
                statConfig.refresh()
                // 渠道号  推广渠道
                putString("app_channel", "gp")
            }
        }

        /**
         * 通用属性 map
         * 根据通用属性自动填充参数
         */
        private val commonMap by lazy {
            HashMap<String, String>().apply {
                put("language_code", statConfig.getLanguageCode())
                if (!containsKey("country_code")) {
                    put("country_code", statConfig.getCountryCode())
                }

                // 当前用户的网络类型
                val networkType = getNetworkType()
                put("network_type", networkType)

                // 当前网络运营商
                val operator = try {
                    val telephonyManager =
                        ContextUtils.getSystemServiceOrNull(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    telephonyManager?.networkOperator ?: ""
                } catch (e: Exception) {
                    ""
                }
                put("network_operator", operator)

                // 设备ID
                put("device_id", statConfig.getDeviceId())
                statConfig.refresh()
                // 渠道号  推广渠道
                put("app_channel", "gp")
                put("channel_source", statConfig.getChannelSource())
                put("channel_campaign", statConfig.getChannelCampaign())
                put("channel_medium", statConfig.getChannelMedium())
            }
        }

    }

    /**
     * 上报所有平台
     */
    open fun reportAll() {
        // Sends to every platform regardless of reportTypes. It runs on the same single thread as
        // PropertySetter writes, so property changes made earlier are included.
        Dispatcher.runOnSingleBgThread {
            val eventData = buildBundle()
            FirebaseReporter.logEvent(eventData, eventName)
            SaReporter.sensorAnalytics.track(eventName, JSONObject().apply {
                eventData.keySet().forEach { key -> put(key, eventData.getString(key)) }
            })
            FacebookReporter.facebookLogger.logEvent(eventName, eventData)
            MixpanelReporter.trackEvent(eventData, eventName)
        }
    }

    fun flushEvents() {
        Dispatcher.runOnSingleBgThread {
            SaReporter.sensorAnalytics.flush()
            FacebookReporter.facebookLogger.flush()
        }
    }

    /**
     * Unlike reportAll, this skips platforms missing from reportTypes. It calls buildBundle again
     * for each platform, which returns the same bundle.
     */
    fun reportEvent() {
        Dispatcher.runOnSingleBgThread {
            FirebaseReporter.run {
                if (reportTypes.contains(FIREBASE))
                    logEvent(buildBundle(), eventName)
            }

            SaReporter.run {
                if (reportTypes.contains(SA)) {
                    val eventData = buildBundle()
                    val properties = JSONObject()
                    eventData.keySet().forEach { key ->
                        properties.put(key, eventData.getString(key))
                    }
                    sensorAnalytics.track(eventName, properties)
                }
            }
            FacebookReporter.run {
                if (reportTypes.contains(FACEBOOK))
                    facebookLogger.logEvent(eventName, buildBundle())
            }
            MixpanelReporter.run {
                if (reportTypes.contains(MIXPANEL))
                    trackEvent(buildBundle(), eventName)
            }
        }
    }

    /**
     * Writes go through the single background thread, so they are applied in order and never
     * interleave with report reads. Null removes the key. An EventValue contributes its value;
     * anything else contributes toString().
     */
    inner class PropertySetter(val key: String) {
        var value: Any? = null
            set(value) {
                with(this@BaseStatEvent) {
                    when (value) {
                        null -> {
                            Dispatcher.runOnSingleBgThread { bundle.remove(key) }
                        }

                        is EventValue -> {
                            // The text is taken on the caller's thread, so the value at call time is
                            // posted.
                            val text = value.value
                            Dispatcher.runOnSingleBgThread { bundle.putString(key, text) }
                        }

                        else -> {
                            val text = value.toString()
                            Dispatcher.runOnSingleBgThread { bundle.putString(key, text) }
                        }
                    }

                }
                field = value
            }

        fun set(value: Any?) {
            this.value = value
        }
    }

    /**
     * 构造发给Firebase的 bundle
     */
    fun buildBundle(): Bundle {
        // This returns the shared per-event bundle itself, not a copy. Common keys are put last
        // and replace same-named properties, and uid is overwritten on every call.
        return bundle.apply {
            putString("uid", statConfig.getUserId().toString())
            putAll(commonBundle)
        }
    }
}
