/*
 * Keeps one rewarded ad cached in a shared singleton and treats it as usable for one hour after it
 * loads. Ads load by trying a list of ad unit keys in order until one succeeds. preload fills the
 * cache in the background and, when every key fails, reschedules itself on the main looper with
 * growing delays. The two show methods either reuse a valid cached ad or load one on demand,
 * making up to three passes over the keys. Each reports an integer outcome through its callback,
 * and -1 means nothing loaded.
 */
package com.fenmero.ads.admob

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.fenmero.framework.frame.coroutine.ThreadUtil
import com.fenmero.framework.frame.utils.ContextUtils
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.suspendCoroutine
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardAdManager internal constructor() {
    companion object {
        /**
         * Created lazily under a lock, so every caller shares one instance; the internal
         * constructor keeps other modules from making their own.
         */
        val instance by lazy (LazyThreadSafetyMode.SYNCHRONIZED) { RewardAdManager() }
    }

    // 广告实例
    internal var rewardedAd: RewardedAd? = null

    // 广告加载时间
    private var lastLoadTime: Long = 0L
    private var loadingDialog: DialogFragment? = null
    /**
     * Counts consecutive failed preload rounds and is reset to zero on success; it is a Double so
     * it can feed pow directly.
     */
    private var retryCount = 0.0
    private val maxRetries = 3
    /**
     * Stops showIfNativeAdReady calls from overlapping; that method clears it only on its
     * all-failed path.
     */
    internal var nativeShowing = false
    /**
     * Stops two preload runs from loading at once.
     */
    private var loading = false
    internal var cachedKey = ""
    internal var lastPlacement = ""


    /**
     * Reads lastPlacement and cachedKey when each paid event fires, so it reports their values at
     * payment time, not at load time.
     */
    private val paidListener = OnPaidEventListener { adValue -> AdRevenueUtils.logAdPaidEvent(adValue,lastPlacement,FirebaseAdFormat.REWARDED,cachedKey)}

    /**
     * Holds either the loaded ad or the load error returned by RewardAdLoader.
     */
    data class InitAdResult(
        val rewardedAd: RewardedAd? = null,
        val loadAdError: LoadAdError? = null,
    )
    /**
     * 检查广告是否有效
     */
    private fun isAdValid(): Boolean {
        /**
         * 3600000 ms is one hour, so an ad loaded at time t stays valid until t+3599999.
         */
        return rewardedAd != null && (System.currentTimeMillis() - lastLoadTime) < 3600000
    }

    /**
     * Starts the load on the UI thread, then suspends until RewardAdLoader resumes cont with the
     * result.
     */
    private suspend fun loadAdSuspend(activity: Activity,adKey:String): InitAdResult = suspendCoroutine { cont->
        activity.runOnUiThread (
            RewardAdLoader(activity,adKey,cont)
        )
    }

    fun preload(activity: Activity, adKeys: List<String>) {
        val context = ContextUtils.getAppContext()
        // Returns without loading anything until ContextUtils reports ready.
        if (!ContextUtils.isReady()) {
            return
        }
        ThreadUtil.getDefaultScope().launch {
            if( isAdValid() ){
                return@launch
            }

            if(loading){
                return@launch
            }

            loading = true

            var resultAd: RewardedAd? = null
            try {
                // Tries the keys in order, ignores failures, and stops at the first key that
                // yields an ad.
                for (key in adKeys) {
                    val loadResult = loadAdSuspend(activity,key)
                    resultAd = loadResult.rewardedAd
                    if (resultAd != null) {
                        break
                    }
                }

                if (resultAd != null) {
                    rewardedAd = resultAd
                    rewardedAd?.setOnPaidEventListener(paidListener)
                    rewardedAd?.fullScreenContentCallback = RewardAdCallback(this@RewardAdManager,activity,adKeys)
                    lastLoadTime = System.currentTimeMillis()
                    retryCount = 0.0
                    return@launch
                }
            } finally {
                // Runs even if a load throws, so a failed load cannot leave preload blocked for
                // good.
                loading = false
            }

            // Reached only when no key produced an ad.
            retryCount++
            if (retryCount > maxRetries) {
                return@launch
            }
            // 计算指数退避延迟
            val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(retryCount.coerceAtMost(6.0)).toLong())
            // The delay is 2^retryCount seconds: 2 s, then 4 s, then 8 s. A fourth failure makes
            // retryCount 4, which exceeds maxRetries, so no retry is scheduled. Later failing
            // calls also skip the retry until a successful load resets the count.
            Handler(Looper.getMainLooper()).postDelayed({
                preload(activity,adKeys)
            }, delayMillis)
        }
    }


    //本地广告缓存
    fun showIfNativeAdReady(activity: androidx.fragment.app.FragmentActivity,adKeys: List<String>, canPass : (Int)->Unit){
        // This only catches exceptions thrown while launching; exceptions inside the coroutine do
        // not reach this catch.
        try {
            ThreadUtil.getDefaultScope().launch {
                if( nativeShowing ){
                    return@launch
                }
                nativeShowing = true

                if( isAdValid() ){
                    val ad = rewardedAd!!
                    // Suspends until RewardAdShower resumes with the show outcome, which is passed
                    // unchanged to canPass.
                    val result = suspendCoroutine<Int> { cont->
                        activity.runOnUiThread (
                            RewardAdShower(activity,ad,cont)
                        )
                    }
                    canPass(result)
                    return@launch
                }

                // Makes up to maxRetries passes over all keys, pausing 200, 400 and then 600 ms
                // after each failed pass.
                for (i in 1..maxRetries){
                    for (key in adKeys){
                        activity.runOnUiThread {
                            // Shows the dialog again before each key attempt.
                            loadingDialog?.show(activity.supportFragmentManager,"LoadingDialog")
                        }
                        val loadResult = loadAdSuspend(activity,key)
                        // Counts as a success only when there is no error and the ad is not null.
                        if(loadResult.loadAdError == null && loadResult.rewardedAd != null){
                            val ad = loadResult.rewardedAd
                            rewardedAd = ad
                            ad?.setOnPaidEventListener(paidListener)
                            rewardedAd?.fullScreenContentCallback = RewardAdCallback(this@RewardAdManager,activity,adKeys)
                            activity.runOnUiThread {
                                loadingDialog?.dismiss()
                            }
                            val readyAd = rewardedAd!!
                            val result = suspendCoroutine<Int> { cont->
                                activity.runOnUiThread (
                                    RewardAdShower(activity,readyAd,cont)
                                )
                            }
                            canPass(result)
                            return@launch
                        }
                    }
                    delay(200*i.toLong())
                }

                nativeShowing = false
                // -1 tells the caller that no key produced an ad on any pass.
                canPass(-1)
                activity.runOnUiThread {
                    loadingDialog?.dismiss()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    //服务器广告
    fun showIfServerAdReady(activity: androidx.fragment.app.FragmentActivity,adKeys: List<String>, canPass : (Int)->Unit){
        // Catches Throwable, but like the native variant it covers only the launch itself.
        try {
            ThreadUtil.getDefaultScope().launch {
                // Unlike the native path, this has no nativeShowing guard. It also shows through
                // RewardVerifyShower, which receives this manager.
                if( isAdValid() ){
                    val ad = rewardedAd!!
                    val result = suspendCoroutine<Int> { cont->
                        activity.runOnUiThread (
                            RewardVerifyShower(activity,ad,this@RewardAdManager,cont)
                        )
                    }
                    canPass(result)
                    return@launch
                }

                // Shows the dialog once before loading, not before every key.
                activity.runOnUiThread {
                    loadingDialog?.show(activity.supportFragmentManager,"LoadingDialog")
                }

                for (i in 1..maxRetries){
                    for (key in adKeys){
                        val loadResult = loadAdSuspend(activity,key)
                        if(loadResult.loadAdError == null && loadResult.rewardedAd != null){
                            val ad = loadResult.rewardedAd
                            rewardedAd = ad
                            ad?.setOnPaidEventListener(paidListener)
                            rewardedAd?.fullScreenContentCallback = RewardAdCallback(this@RewardAdManager,activity,adKeys)
                            activity.runOnUiThread {
                                loadingDialog?.dismiss()
                            }
                            val readyAd = rewardedAd!!
                            val result = suspendCoroutine<Int> { cont->
                                activity.runOnUiThread (
                                    RewardVerifyShower(activity,readyAd,this@RewardAdManager,cont)
                                )
                            }
                            canPass(result)
                            return@launch
                        }
                    }
                    delay(200*i.toLong())
                }

                // -1 tells the caller that every pass failed; nativeShowing is left untouched
                // here.
                canPass(-1)
                activity.runOnUiThread {
                    loadingDialog?.dismiss()
                }
            }
        }catch (e:Throwable){
            e.printStackTrace()
        }
    }
}
