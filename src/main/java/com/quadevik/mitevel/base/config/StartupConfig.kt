/*
 * Runs the startup config fetch: unless the stored prefs mark cash-out, it launches an IO
 * coroutine that requests the single "trade" config key. The round-trip time is reported only when
 * the response carries data, and failures are dropped without any report.
 */
package com.quadevik.mitevel.base.config

import configservice.ConfigService
import configrequest.ConfigRequest
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.fenmero.framework.frame.coroutine.ThreadUtil
import com.fenmero.global.stat.HttpReportStatEvent
import com.quadevik.mitevel.base.network.ApiHolder
import network.ApiResult
import httpstat.HttpStatReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mitevel.store.AppPrefs
import java.util.Objects

object StartupConfig {
    private val configServiceProvider = ApiHolder(ConfigService::class.java)

    /**
     * Delegated to the holder, so every read of configHttpService goes through ApiHolder's
     * getValue.
     */
    private val configHttpService by configServiceProvider


    /**
     * Returns at once, because the request and the stat report run later on the IO scope, so
     * callers cannot wait for the result.
     */
    fun init() {
        val appPrefs = AppPrefs()
        if (appPrefs.isCashOut)
            return
        ThreadUtil.getIoScope().launch(Dispatchers.IO) {
            //config列表
            val jsonArray = JsonArray()
            jsonArray.add(JsonPrimitive("trade"))
            // The timestamp is taken just before the call, so durationMs covers the request and
            // its parsing, e.g. 1,000 then 1,350 reports 350 ms.
            val requestTime = System.currentTimeMillis()
            configHttpService().fetchConfig(ConfigRequest(jsonArray)).let { result ->
                when (result) {
                    is ApiResult.Success -> {
                        val data = result.value
                        // A Success with null data sends no report, the same as a Failure.
                        if (data.data != null) {
                            // 完全成功，记录 SUCCESS
                            val durationMs = System.currentTimeMillis() - requestTime


                            HttpStatReport(action = HttpReportStatEvent.Action.CONNECT_SUCCESS).run {
                                path.set("/v1/startup/config")
                                duration.set(durationMs)
                                reportAll()
                            }
                            Objects.toString(data.data)
                        }
                    }

                    is ApiResult.Failure -> {}
                }
            }

        }


    }
}
