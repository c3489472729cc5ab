/*
 * Bundles several unrelated callback roles into one object, and `mode` only affects `fromBundle`.
 * Media hooks fade a view from animator values, offer a FLAC extractor only when the FLAC
 * extension reports itself available, and always hand back a single `FormatExtractor` for any URI.
 * Other hooks turn a messaging event extension into bytes and act as a task continuation with a
 * null result. On feature completion it loads restrictive rules under `CrashGuard`. Each paid
 * interstitial event is reported and added to a per-day running total kept in MMKV.
 */
package app.integration

import adplayback.AdPlaybackInfo
import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.restrictive.RestrictiveParamManager
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.d2_2
import com.google.android.exoplayer2.Bundleable
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.material.textfield.TextInputLayout
import com.fenmero.ads.admob.InterstitialAdManager
import com.fenmero.ads.stat.AdStatEvent
import com.fenmero.framework.frame.utils.DateUtil
import com.fenmero.global.statistics.CommonEventValue.Action
import com.tencent.mmkv.MMKV
import continuation.StepInput
import crashguard.CrashGuard
import extractor.BuiltInExtractors
import extractor.ContainerExtractor
import extractor.ExtractorProvider
import formats.FormatExtractor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension as ClientEventExtension
import prefs.AdPreferences
import com.google.android.gms.tasks.SuccessContinuation as SuccessStep
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks as TaskHelper
import transport.PayloadTransformer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Constructor

class AdEventHandler(val mode: Int) : FeatureManager.Callback, BuiltInExtractors.ExtensionSupport.ConstructorSource, Bundleable.Creator<Bundleable>, ExtractorProvider, PayloadTransformer, SuccessStep<Any, Any?>, OnPaidEventListener {
    fun c(animation: ValueAnimator, drawable: View) {
        // The animator must produce `Float` values; any other type fails the cast with
        // `ClassCastException`.
        drawable.alpha = animation.animatedValue as Float
    }
    override fun getFlacExtractorConstructor(): Constructor<*>? {
        // Comparing `true ==` to the reflective result treats a null or non-Boolean return as
        // unavailable. `Class.forName` is not caught here, so a missing extension class propagates
        // out of this method.
        return if (true == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) {
            // The chosen constructor takes one primitive `int` argument.
            Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass<ContainerExtractor>(ContainerExtractor::class.java).getConstructor(Int::class.javaPrimitiveType)
        } else {
            null
        }
    }
    override fun apply(input: Any): Any {
        val obj = input as ClientEventExtension
        run {
            val byteArrayOutputStream = ByteArrayOutputStream()
            try {
                // The encoder writes into an in-memory stream, so `IOException` is only caught
                // here to keep the partial bytes.
                com.google.firebase.messaging.ProtoEncoderDoNotUse.encode(obj, byteArrayOutputStream)
            } catch (e: IOException) {
                // ignored: whatever was written so far is returned
            }
            return byteArrayOutputStream.toByteArray()
        }
    }
    fun createExtractors(): Array<ContainerExtractor> {
        return arrayOf(FormatExtractor())
    }
    override fun fromBundle(bundle: Bundle): Bundleable {
        val adGroupDurationsUs: LongArray?
        when(mode){
            // Mode 2 rebuilds a `d2_2.b_2` from flat keys; every other mode decodes an
            // `AdPlaybackInfo.AdGroup`.
            2 -> {
                val defaultWindowIndexValue = 0
                val defaultDurationUsValue = -9223372036854775807L
                val defaultSettableDurationUsValue = 0L
                val defaultIsLiveValue = false
                val windowIndex = bundle.getInt(d2_2.b_2.h, defaultWindowIndexValue)
                val durationUs = bundle.getLong(d2_2.b_2.i, defaultDurationUsValue)
                val defaultPositionUsValue = bundle.getLong(d2_2.b_2.j, defaultSettableDurationUsValue)
                val isLive = bundle.getBoolean(d2_2.b_2.k, defaultIsLiveValue)
                val adPlaybackStateBundle = bundle.getBundle(d2_2.b_2.l)
                // A missing nested bundle falls back to `AdPlaybackInfo.NONE` instead of failing.
                val adPlaybackState = if (adPlaybackStateBundle != null) AdPlaybackInfo.CREATOR.fromBundle(adPlaybackStateBundle) as AdPlaybackInfo else AdPlaybackInfo.NONE
                val timeline = d2_2.b_2()
                // The values are passed positionally after two nulls, so the order here must match
                // `h`'s parameter order.
                timeline.h(null, null, windowIndex, durationUs, defaultPositionUsValue, adPlaybackState, isLive)
                return timeline
            }
            else -> {
                // Missing keys read as 0 or false from `Bundle`, so an empty bundle yields an
                // all-zero group.
                val adDurationUs = bundle.getLong(AdPlaybackInfo.AdGroup.KEY_AD_DURATION_US)
                val adGroupCount = bundle.getInt(AdPlaybackInfo.AdGroup.KEY_AD_GROUP_COUNT)
                val removedAdGroupCount = bundle.getInt(AdPlaybackInfo.AdGroup.KEY_REMOVED_AD_GROUP_COUNT)
                val adUris = bundle.getParcelableArrayList<Uri>(AdPlaybackInfo.AdGroup.KEY_AD_URIS)
                val adGroupTimesUs = bundle.getIntArray(AdPlaybackInfo.AdGroup.KEY_AD_GROUP_TIMES_US)
                adGroupDurationsUs = bundle.getLongArray(AdPlaybackInfo.AdGroup.KEY_AD_GROUP_DURATIONS_US)
                val contentDurationUs = bundle.getLong(AdPlaybackInfo.AdGroup.KEY_CONTENT_DURATION_US)
                val isLive = bundle.getBoolean(AdPlaybackInfo.AdGroup.KEY_IS_LIVE)
                // Missing arrays become empty ones, so the constructor never receives null. For
                // example, absent `KEY_AD_URIS` gives `arrayOf()`.
                return AdPlaybackInfo.AdGroup(adDurationUs, adGroupCount, removedAdGroupCount, adGroupTimesUs ?: intArrayOf(), adUris?.toTypedArray() ?: arrayOf(), adGroupDurationsUs
                    ?: LongArray(0), contentDurationUs, isLive)
            }
        }
    }
    override fun getExtractors(uri: Uri?, headers: Map<*, *>?): Array<ContainerExtractor> {
        // The URI and headers are ignored, and each call returns a fresh one-element array.
        return this.createExtractors()
    }
    override fun then(input: Any): Task<Any?> {
        val e = input as StepInput
        // Only the cast to `StepInput` is checked; the continuation always completes immediately
        // with a null result.
        return TaskHelper.forResult(null)
    }
    override fun onCompleted(enable: Boolean) {
        if (enable) {
            // Once `CrashGuard` has flagged the manager, rules are never loaded again.
            if (CrashGuard.isCrashing(RestrictiveParamManager::class.java)) return
            try {
                // The flag is set before loading, so it stays true even when
                // `loadRestrictiveRules` throws.
                RestrictiveParamManager.rulesLoaded = true
                RestrictiveParamManager.loadRestrictiveRules()
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(RestrictiveParamManager::class.java, e)
                return
            }
        }
    }
    override fun onPaidEvent(adValue: AdValue) {
        val value = adValue.valueMicros
        val currency = adValue.currencyCode
        val precision = adValue.precisionType
        // When no interstitial is held, both `adUnitId` and `network` are reported as null.
        val adUnitId = InterstitialAdManager.interstitialAd?.get()?.adUnitId
        val network = InterstitialAdManager.interstitialAd?.get()?.responseInfo?.loadedAdapterResponseInfo?.adSourceName
        val source = AdStatEvent.From.INTERSTITIAL_AD

        AdStatEvent(Action.PAIED).run {
            this.from.set(source)
            this.value.set(value)
            this.network.set(network)
            this.currencyType.set(currency)
            this.precision.set(precision)
            this.adKey.set(adUnitId)
            this.installDay.set(AdPreferences.getInstallDay())
            report()
        }
        val currentDate = DateUtil.formatDate(System.currentTimeMillis())
        // One key per formatted day accumulates micros. For example, a stored 1500000 plus a
        // 2500000 event is written back as 4000000, and a new day starts from the default 0.
        val storedValue = MMKV.y("ad_local_data_mitevel.app.config").g(0L, "conversion_value_ad_$currentDate")
        val updatedValue = (storedValue ?: 0L) + value
        MMKV.y("ad_local_data_mitevel.app.config").n(updatedValue, "conversion_value_ad_$currentDate")
    }
}
