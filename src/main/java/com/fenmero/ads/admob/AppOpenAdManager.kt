package com.fenmero.ads.admob

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import store.AdTimeStore
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.measurement.internal.AppConfig
import com.fenmero.ads.stat.AdStatEvent
import com.fenmero.framework.frame.coroutine.ThreadUtil
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.DateUtil
import com.fenmero.global.statistics.CommonEventValue
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.launch

/**
 * Manages the loading and display of app open advertisements throughout the application lifecycle.
 * Implements LifecycleEventObserver to detect when the app returns to the foreground.
 * Handles ad loading, availability checking, and display with proper callbacks and error handling.
 * Includes timing controls to manage ad display frequency.
 */
object AppOpenAdManager : LifecycleEventObserver {
    /**
     * Indicates whether showing an ad is allowed.
     * When false, showAd() only logs and returns.
     */
    var isEnabled: Boolean = true

    /**
     * Callback handler for the current app open ad load operation.
     * Resumes the coroutine waiting in loadAd().
     */
    private lateinit var loadCallback: AppOpenLoadCallback

    /**
     * Reference to the loaded app open advertisement.
     * Null until a load succeeds and again after the ad is dismissed.
     */
    var appOpenAd: AppOpenAd? = null

    /**
     * Context used for ad operations.
     */
    var appContext: Context? = null

    /**
     * Flag indicating whether an ad load request is in progress.
     * Helps prevent multiple simultaneous load operations.
     */
    var isLoading = false

    /**
     * Time when the current ad was loaded.
     * Used to check for ad expiration.
     */
    private var adLoadTimeMillis: Long = 0

    /**
     * Number of failed load rounds, used for the retry backoff.
     */
    private var retryAttempt = 0.0

    /**
     * Flag indicating whether the ad is currently being displayed.
     * Prevents showing multiple ads simultaneously.
     */
    var isShowing = false

    /**
     * Represents the result of an ad loading operation.
     * Contains either the loaded ad or an error.
     */
    data class AdLoadResult(
        val ad: AppOpenAd? = null,
        val loadAdError: LoadAdError? = null
    ) {
        override fun toString(): String = "InitAdResult(ad=$ad, loadAdError=$loadAdError)"
    }

    /**
     * Minimum time since the last open ad was shown before showing another one.
     */
    var showIntervalMillis = 1000 * 60 * 1

    /**
     * Minimum time to wait after the last recorded ad time before showing another one.
     */
    var lastAdIntervalMillis = 1000 * 60 * 1

    /**
     * Initiates loading of an app open advertisement.
     * Uses coroutines with suspendCoroutine to handle the asynchronous ad loading process.
     * @param adUnitId The AdMob ad unit ID to load
     * @return AdLoadResult containing the loaded ad or an error
     */
    suspend fun loadAd(appOpenAdManager: AppOpenAdManager, adUnitId: String): AdLoadResult {
        // Only one continuation is tracked at a time, because each call replaces loadCallback. If
        // appContext is null, no load is issued and the continuation is never resumed, so the
        // caller stays suspended.
        return suspendCoroutine { continuation ->
            // Set up the callback handler
            loadCallback = AppOpenLoadCallback(continuation)
            // Create ad request
            val request = AdRequest.Builder().build()
            // Load ad if context is available
            appContext?.let { context ->
                AppOpenAd.load(context, adUnitId, request, loadCallback)
            }
        }
    }

    /**
     * Creates and loads an app open ad using the AppOpenAd class.
     * Ensures that only one ad request is in flight at a time.
     * Sets up paid event listener to track ad revenue.
     */
    fun fetchAd() {
        ThreadUtil.getDefaultScope().launch {
            /**
             * Don't load ad if the app is in background
             */
            if (!ContextUtils.isAppForeground()) {
                return@launch
            }

            /**
             * Don't load ad if one is already loaded
             */
            if (isAdAvailable()) {
                return@launch
            }

            /**
             * Don't load ad if one is already loading
             */
            if (isLoading) {
                return@launch
            }
            // The check and this set run inside a launched coroutine. The flag only blocks overlap
            // if ThreadUtil.scope() runs these launches one at a time.
            isLoading = true
            val ad = try {
                val adUnitList = if (AppConfig.DEBUG) {
                    listOf("ca-app-pub-3940256099942544/3419835294")
                } else {
                    listOf(
                        "YOUR_OPEN_AD_UNIT_ID_1",
                        "YOUR_OPEN_AD_UNIT_ID_2",
                        "YOUR_OPEN_AD_UNIT_ID_3",
                        "YOUR_OPEN_AD_UNIT_ID_4"
                    )
                }
                var loadedAd: AppOpenAd? = null
                for (adUnit in adUnitList) {
                    // Units are tried in list order and the loop stops at the first unit that
                    // returns an ad. If every unit fails, loadedAd stays null, and that null
                    // drives the retry branch below.
                    loadedAd = loadAd(this@AppOpenAdManager, adUnit).ad
                    if (loadedAd != null) {
                        break
                    }
                }
                loadedAd
            } finally {
                // This is reset in finally, so an exception while loading cannot leave the flag
                // stuck and block every later fetchAd() call.
                isLoading = false
            }

            /**
             * Keep the loaded ad and report its revenue
             */
            if (ad != null) {
                appOpenAd = ad
                appOpenAd?.setOnPaidEventListener { adValue ->
                    val value = adValue.valueMicros
                    val currencyCode = adValue.currencyCode
                    val precisionType = adValue.precisionType
                    val adUnitId = appOpenAd?.adUnitId
                    val adSource = appOpenAd?.responseInfo?.loadedAdapterResponseInfo
                    val adSourceName = adSource?.adSourceName
                    AdStatEvent(CommonEventValue.Action.PAIED).apply {
                        from.set(AdStatEvent.From.OPEN_AD)
                        this.value.set(value)
                        network.set(adSourceName)
                        precision.set(precisionType)
                        currencyType.set(currencyCode)
                        adKey.set(adUnitId)
                        conversionValue.set(AdTimeStore.conversionStore.getConversionValue())
                        reportAll()
                    }
                    val today = DateUtil.formatDate(System.currentTimeMillis())
                    val key = "conversion_value_ad_$today"
                    // Paid values are summed per day under a date-stamped key. A missing key
                    // starts the sum at 0 micros.
                    val pre = MMKV.y("ad_local_data_mitevel.app.config").g(0L, key) ?: 0L
                    val now = pre + value
                    MMKV.y("ad_local_data_mitevel.app.config").n(now, key)
                }
                adLoadTimeMillis = System.currentTimeMillis()
                retryAttempt = 0.0
            } else {
                // Retry with exponential backoff, at most 2^6 seconds apart
                retryAttempt++
                if (retryAttempt <= maxRetries) {
                    // The delay in seconds is 2^min(6, retryAttempt). Attempts 1, 2 and 3 wait 2
                    // s, 4 s and 8 s. With maxRetries = 3 the cap of 64 s is never reached, and
                    // retryAttempt is reset after a success.
                    val delay = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong())
                    val handler = Handler(Looper.getMainLooper())
                    val runnable = Runnable {
                        fetchAd()
                    }
                    // The retry is posted to the main looper rather than delayed inside the
                    // coroutine, so each retry starts a fresh fetchAd() launch with its own
                    // foreground and availability checks.
                    handler.postDelayed(runnable, delay)
                }
            }
        }
    }

    /**
     * Checks if an ad is currently loaded and available for showing.
     * Also verifies that the ad hasn't expired based on its loading time.
     * @return true if an ad is available and not expired
     */
    fun isAdAvailable(): Boolean {
        return (
                appOpenAd != null)
                && (System.currentTimeMillis() - adLoadTimeMillis) < (1000 * 14220L)
    }

    /**
     * Presents the loaded app open ad to the user.
     * Sets up a full screen content callback to handle ad lifecycle events.
     * Loads a new ad when the current one is dismissed or fails to show.
     */
    fun showAd() {
        if (!isEnabled) {
            Log.i("live_ads", "open_ad: disabled show")
            return
        }
        // When nothing can be shown, a load is started instead. The current call returns without
        // showing, so the new ad is only used by a later showAd().
        if (!isAdAvailable() || isShowing) {
            fetchAd()
            return
        }
        val nowTime = System.currentTimeMillis()
        val lastAdTime = AdTimeStore().getLastAdTime()
        val lastAdInterval = nowTime - lastAdTime
        // Both gates measure from the current time. With the 1-minute defaults, a call 30 s after
        // the last recorded ad time returns without showing and without fetching.
        if (lastAdInterval < lastAdIntervalMillis) {
            return
        }

        val lastShowInterval = nowTime - AdTimeStore.lastShowMillis
        if (lastShowInterval < showIntervalMillis) {
            return
        }
        // The last ad time is recorded before show() and again on show and dismiss. This keeps the
        // interval gates closed while the ad is on screen.
        AdTimeStore().setLastAdTime(System.currentTimeMillis())
        isShowing = true

        // The callback has to be attached before show() so that show, dismiss and failure events
        // are delivered.
        appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()

                appOpenAd?.adUnitId
                val adSource = appOpenAd?.responseInfo?.loadedAdapterResponseInfo
                val adSourceName = adSource?.adSourceName
            }

            override fun onAdDismissedFullScreenContent() {
                // The dismissed ad is cleared here so isAdAvailable() returns false and the
                // fetchAd() below can load a replacement.
                appOpenAd = null
                isShowing = false
                val currentTime = System.currentTimeMillis()
                AdTimeStore().setLastAdTime(currentTime)
                fetchAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // appOpenAd is kept after a failed show. Because the ad is still available, this
                // fetchAd() returns without loading, and the same ad is offered again on the next
                // showAd() until it expires.
                isShowing = false
                fetchAd()

                appOpenAd?.adUnitId
                val errorMessage = adError.message
                val adSource = appOpenAd?.responseInfo?.loadedAdapterResponseInfo
                val adSourceName = adSource?.adSourceName
            }

            override fun onAdShowedFullScreenContent() {
                val currentTime = System.currentTimeMillis()
                AdTimeStore().setLastAdTime(currentTime)
                AdTimeStore.lastShowMillis = currentTime
                val today = DateUtil.formatDate(System.currentTimeMillis())
                val key = "open_ad_$today"
                // A missing key counts as 0, so the first show of a day stores 1 under
                // open_ad_<day>.
                var count = MMKV.y("ad_local_data_mitevel.app.config").f(0, key) ?: 0
                count += 1
                MMKV.x("ad_local_data_mitevel.app.config").m(count, "open_ad_${today}")

                val adUnitId = appOpenAd?.adUnitId
                val adSource = appOpenAd?.responseInfo?.loadedAdapterResponseInfo
                val adSourceName = adSource?.adSourceName
                AdStatEvent(CommonEventValue.Action.SHOW).apply {
                    from.set(AdStatEvent.From.OPEN_AD)
                    network.set(adSourceName)
                    adKey.set(adUnitId)
                    conversionValue.set(AdTimeStore.conversionStore.getConversionValue())
                    reportAll()
                }
            }
        }
        // If there is no current activity, nothing is shown and isShowing is cleared again.
        ContextUtils.getTopActivity()?.let { appOpenAd?.show(it) } ?: run { isShowing = false }
    }

    /**
     * Maximum number of automatic retries after failed load rounds.
     */
    private const val maxRetries = 3

    /**
     * Lifecycle observer callback that handles app foreground/background transitions.
     * Shows an ad when the app returns to the foreground if sufficient time has passed
     * since the last ad was shown.
     * @param source The lifecycle owner
     * @param event The lifecycle event that occurred
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val nowTime = System.currentTimeMillis()
        val lastAdTime = AdTimeStore().getLastAdTime()
        // Only ON_START shows an ad, and only when more than 5 minutes have passed since the last
        // recorded ad time. This is checked before showAd()'s own 1-minute gates.
        val enable = (nowTime - lastAdTime) > (1000 * 60 * 5)
        if (event == Lifecycle.Event.ON_START && enable) {
            showAd()
        }
    }
}
