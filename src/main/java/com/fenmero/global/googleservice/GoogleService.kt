/*
 * Reads the Play install referrer when no referrer source is known yet, pulls the UTM parameters
 * out of it, saves them to ReferrerPrefs, copies them to ChannelInfo and reports them to the
 * supplied listener. onDone first checks the in-memory source and then the stored one. It opens an
 * InstallReferrerClient, with this object as its listener, only when both are empty and Play
 * services are available. If the read fails or the service is unavailable, disconnected or
 * misconfigured, an advertising ID lookup runs on the IO scope. That lookup binds the identifier
 * service directly and falls back to the Play services SDK.
 */
package com.fenmero.global.googleservice

import android.content.Context
import android.content.Intent
import android.os.RemoteException
import android.util.Log

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.OK
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.runTask
import channel.ChannelInfo
import mitevel.store.ReferrerPrefs

import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withTimeout

class GoogleService(
    private val referrerCallback: EventListener
) : Callback, CoroutineScope, InstallReferrerStateListener {
    /**
     * Read and set by GoogleServiceFetchGAIdClosure so the advertising ID lookup runs at most once
     * per instance; volatile so writes from IO threads are visible.
     */
    @Volatile
    internal var started = false
    /**
     * Non-null only from startReferrerClient until the end of onInstallReferrerSetupFinished,
     * which always ends and clears it.
     */
    private var referrerClient: InstallReferrerClient? = null
    private var retryAttempts = 0
    /**
     * SupervisorJob keeps one failed lookup from cancelling the scope; IO suits the blocking bind
     * and poll done in the lookup.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val TAG = "tag_google_service"

    private var referrerSource = ""

    private var referrerContent = ""

    private var referrerCampaign = ""

    private val referrerRead = AtomicBoolean(false)

    //-----------------Callback 接口实现---------------------
    override fun onDone() {
        // An empty in-memory source means nothing has been read yet in this process, so the
        // persisted value is tried before opening a new connection.
        if (referrerSource.isEmpty()) {
            referrerSource = ReferrerPrefs().gpReferrerSource.toString()
            if (referrerSource.isEmpty()) {
                startReferrerClient()
            }
        }
    }
    //----------------InstallReferrerStateListener 接口实现-------------------
    // 当 InstallReferrer 连接建立后调用该回调。
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        var isClearReferrerClient = false
        when (responseCode) {
            OK -> try {
                val response = referrerClient?.installReferrer
                val referrerUrl = response?.installReferrer
                // For a URL such as "utm_source=google-play&utm_medium=organic", source is
                // "google-play" and medium is "organic". A missing utm_source defaults to "gp";
                // the other parameters default to "".
                val referrerSource =
                    findGroup(referrerUrl, "utm_source=([\\w-]*)") ?: "gp"
                val referrerContent =
                    findGroup(referrerUrl, "utm_content=([\\w-]*)") ?: ""
                val referrerCampaign =
                    findGroup(referrerUrl, "utm_campaign=([\\w-]*)") ?: ""
                val referrerMedium = findGroup(referrerUrl, "utm_medium=([\\w-]*)") ?: ""
                val referrerClickTime =
                    response?.referrerClickTimestampSeconds
                val installBeginTime =
                    response?.installBeginTimestampSeconds
                // Values are stored in fields, prefs and ChannelInfo before the listener is
                // called, so the listener can already read them there.
                referrerRead.set(true)
                this.referrerSource = referrerSource
                this.referrerContent = referrerContent
                this.referrerCampaign = referrerCampaign
                ReferrerPrefs().gpReferrerSource = referrerSource
                ReferrerPrefs().gpReferrerContent = referrerContent
                ReferrerPrefs().gpReferrerCampaign = referrerCampaign
                ReferrerPrefs().gpReferrerMedium = referrerMedium
                ReferrerPrefs().gpReferrerUrl = referrerUrl.orEmpty()
                ChannelInfo.source = this.referrerSource
                ChannelInfo.campaign = this.referrerCampaign
                ChannelInfo.content = this.referrerContent
                ChannelInfo.medium = referrerMedium
                // When the response is null, both timestamps fall back to the current time.
                referrerCallback.onEvent(
                    referrerClickTime ?: System.currentTimeMillis(),
                    referrerUrl.orEmpty(),
                    referrerSource,
                    referrerContent,
                    referrerMedium,
                    installBeginTime ?: System.currentTimeMillis(),
                    referrerCampaign
                )
                isClearReferrerClient = false
            } catch (e: RemoteException) {
                Log.e(TAG, "Install Referrer read e:$e")
                isClearReferrerClient = true
            }
            //该设备不支持“安装来源”
            FEATURE_NOT_SUPPORTED -> {}
            //远程服务不可用
            SERVICE_UNAVAILABLE -> {
                isClearReferrerClient = true
            }
            SERVICE_DISCONNECTED -> {
                isClearReferrerClient = true
            }
            DEVELOPER_ERROR -> {
                isClearReferrerClient = true
            }
        }
        // Runs for every response code, so a later onDone finds no client and can connect again.
        referrerClient?.endConnection()
        referrerClient = null
        if (isClearReferrerClient) {
            // Reached on a failed read and on the unavailable, disconnected and developer-error
            // codes.
            runTask { fetchGAId() }
        }
    }

    /**
    当 InstallReferrer 服务连接丢失时调用此回调。
     */
    override fun onInstallReferrerServiceDisconnected() {

    }

    //开始获取特殊参数 reffere
    private fun startReferrerClient() {
        // Without Play services this returns silently, so neither the referrer nor the advertising
        // ID lookup runs.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ContextUtils.getAppContext()) != ConnectionResult.SUCCESS) {
            return
        }
        referrerClient = InstallReferrerClient.newBuilder(ContextUtils.getAppContext()).build()
        referrerClient?.startConnection(this@GoogleService)
    }


    private fun fetchGAId() {
        // A launch happens on every failure, but the closure's started check limits the real
        // lookup to the first one.
        launch(block = GoogleServiceFetchGAIdClosure(this))
    }

    /**
     * The direct service bind is tried first; the SDK is used only when that yields null or an
     * empty ID.
     */
    internal suspend fun suspendGetGAId():String? {
        val context = ContextUtils.getAppContext()
        val gaid = getGpsInfo(context)?.gaid
        return if (gaid.isNullOrEmpty()) {
            getGAidByGpsSdk(context)
        } else {
            gaid
        }
    }


    private fun getGpsInfo(context: Context): GpsInfo? {
        return try {
            // Throws if the Play Store package is missing; the outer catch turns that into null.
            context.packageManager.getPackageInfo("com.android.vending", 0)
            val connection = GpsServiceConnection()
            val intent = Intent("com.google.android.gms.ads.identifier.service.START")
            intent.setPackage("com.google.android.gms")
            // If binding fails, null is returned and nothing is unbound.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return try {
                    // takeBinder blocks up to 11 seconds waiting for onServiceConnected, so this
                    // must not run on the thread that delivers that callback.
                    AdIdBinderProxy(connection.takeBinder()).run { GpsInfo(id(), trackingEnabled()) }
                } catch (e: Exception) {
                    Log.e(TAG, "getGPSInfo, e:$e")
                    null
                } finally {
                    // Unbinds whether or not reading the ID succeeded.
                    context.unbindService(connection)
                }
            }
            null
        } catch (e: Exception) {
            Log.e(TAG, "getGPSInfo, e:$e")
            null
        }
    }

    /**
     * 获取GAId，官方给的sdk
     */
    private suspend fun getGAidByGpsSdk(context: Context): String? {
        return withTimeout(11000L) {
            try {
                // Any error from the SDK call becomes null instead of propagating.
                AdvertisingIdClient.getAdvertisingIdInfo(context).id
            } catch (throwable: Throwable) {
                null
            }
        }
    }

    /**
     * Returns capture group 1 of the first match, or null for null text or no match. The group can
     * be empty: "utm_source=&x" gives "", which is not replaced by the "gp" default.
     */
    private fun findGroup(text: String?, regex: String): String? {
        if (null == text) return null
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(text)
        val result: String? = if (matcher.find()) {
            matcher.group(1)
        } else {
            null
        }
        return result
    }
}
