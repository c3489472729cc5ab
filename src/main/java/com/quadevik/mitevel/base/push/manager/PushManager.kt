package com.quadevik.mitevel.base.push.manager

import androidx.work.impl.model.l_2
import api.PushHttpService
import com.google.firebase.messaging.FirebaseMessaging
import com.fenmero.framework.frame.coroutine.dispatcher.Dispatcher
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.network.ApiHolder
import com.tencent.android.tpush.XGPushConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.q0_2
import prefs.CountryPrefs
import app.request2.RegisterTokenRequest
import request.XGLogFileRequest
import network.ApiResult
import mitevel.store.AppPrefs
import kotlin.coroutines.CoroutineContext

/**
 * 推送管理类
 */
class PushManager : PushTokenReporter, CoroutineScope {

    private val httpServiceHolder = ApiHolder(PushHttpService::class.java)
    private val pushHttpService by httpServiceHolder

    private val scope: CoroutineScope =
        CoroutineScope(l_2.h() + Dispatcher.singleBg.value)

    /**
     * 上报FCM的token到服务器并本地存一份
     */
    override fun reportFCMToken(token: String) {
        val prefs = AppPrefs()
        prefs.fcmToken = token
        launch {
            val result = pushHttpService().registerFcm(RegisterTokenRequest(token))
            val success = result is ApiResult.Success
        }
    }

    /**
     * 获取FCM的token并上报
     */
    override fun getFCMPushTokenAndReport() {
        //180000为3分钟防抖防抖
        val current = System.currentTimeMillis()
        // Reports when no successful report is recorded yet (0), or when at least 180000 ms (3
        // minutes) have passed since the last one. For example, last at 1000 and now 181000
        // passes.
        if (CountryPrefs().fcmReportTime == 0L || (CountryPrefs().fcmReportTime > 0 && current - CountryPrefs().fcmReportTime >= 180000L)) {
            FirebaseMessaging.d().g().b {
                if (!it.isSuccessful) {
                    return@b
                }
                val token = it.result
                // A null or empty token ends here, with no upload and no time recorded.
                if (token == null || token.isEmpty()) {
                    return@b
                }

                val request = RegisterTokenRequest(token)

                val prefs = AppPrefs()
                // The token is saved locally before the upload, so it is kept even if the request
                // fails.
                prefs.fcmToken = token
                launch {
                    val result = pushHttpService().registerFcm(request)
                    val success = result is ApiResult.Success
                    if (success) {
                        // The time is stored only on success, so a failed upload can retry on the
                        // next call without waiting. It uses the time taken before the token was
                        // fetched.
                        CountryPrefs().fcmReportTime = current
                    }
                }
            }
        }
    }

    /**
     * 上报FCM的Token，从本地缓存获取token上报
     */
    override suspend fun reportFCMTokenFromLocal(token: String): Boolean {
        // Nothing is stored locally here. The result is true only for ApiResult.Success.
        val request = RegisterTokenRequest(token)
        val result = pushHttpService().registerFcm(request)
        return result is ApiResult.Success
    }

    /**
     * 获取信鸽的token并上报
     */
    override fun getXgPushTokenAndReport() {
        //180000为3分钟防抖防抖
        val current = System.currentTimeMillis()
        if (CountryPrefs().xgReportTime == 0L || (CountryPrefs().xgReportTime > 0 && current - CountryPrefs().xgReportTime >= 180000L)) {
            // This path runs in its own new scope, not in this class's scope.
            CoroutineScope(q0_2.b).launch {
                val token = XGPushConfig.getToken(ContextUtils.getAppContext())
                if (token == null || token.isEmpty()) {
                    return@launch
                }

                val request = RegisterTokenRequest(token)
                //本地保存一份
                val prefs = AppPrefs()
                prefs.xgToken = token
                val result = pushHttpService().registerXg(request)
                val success = result is ApiResult.Success

                if (success) {
                    CountryPrefs().xgReportTime = current
                }
            }
        }
    }

    /**
     * 上报信鸽的Token
     */
    override fun reportXGToken(token: Any) {
        val prefs = AppPrefs()
        prefs.xgToken = token.toString()
        launch {
            val result = pushHttpService().registerXg(RegisterTokenRequest(token.toString()))
            val success = result is ApiResult.Success
            token.toString()
        }
    }

    /**
     * 上报信鸽的Token，从本地缓存获取token上报
     */
    override suspend fun reportXGTokenFromLocal(token: String): Boolean {
        val request = RegisterTokenRequest(token)
        val result = pushHttpService().registerXg(request)
        return result is ApiResult.Success
    }

    /**
     * 上报信鸽日志文件地址
     */
    fun reportXGLogFile(url: String) {
        launch {
            pushHttpService().reportXGLogFile(XGLogFileRequest(url))
        }
    }

    /**
     * Every launch in this class runs in scope's context.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
