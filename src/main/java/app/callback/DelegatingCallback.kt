/*
 * One object implements several callback interfaces, casting owner in each method and using kind
 * to pick a branch only in invoke and onComplete. The database operation clears dropped log events
 * and stamps the upload time. The paid event listener reports rewarded ad revenue as a stat event
 * and then adds it to a per-day running total in local key-value storage. The owner must match the
 * type the called method casts to, or that call throws ClassCastException.
 */
package app.callback

import android.database.sqlite.SQLiteDatabase
import prefs.AdPreferences
import com.google.android.exoplayer2.o1_2
import com.google.android.exoplayer2.q1_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.fenmero.ads.admob.RewardAdManager
import com.fenmero.ads.stat.AdStatEvent
import com.fenmero.framework.frame.utils.DateUtil
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.remoteConfig.ConfigUpdateListener
import com.tencent.mmkv.MMKV
import listeners.ListenerRegistry
import playback.PlaybackListener
import tasks.ResultSource
import tasks.Task
import tasks.TaskContinuation

class DelegatingCallback(val owner: Any, val kind: Int) :
    LogEventStore.Operation,
    ListenerRegistry.Event<Any?>,
    TaskContinuation,
    OnPaidEventListener,
    okhttp3.m_2.b_2 {

    /**
     * Both statements run on the same database in this order, and the method returns null. The
     * clock value is concatenated straight into the SQL text as a number.
     */
    override fun apply(input: Any?): Any? {
        val sqLiteDatabase = input as SQLiteDatabase
        val store = owner as LogEventStore;
        sqLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute()
        sqLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute()
        return null
    }

    override fun invoke(listener: Any?) {
        // Kind 1 passes a value from the owner to the listener; every other kind calls
        // onPlaybackEvent.
        when (kind) {
            1 -> {
                val info = owner as o1_2
                val playerListener = listener as q1_2.c_2
                playerListener.E(info.i.d)
            }
            else -> {
                (listener as PlaybackListener).onPlaybackEvent()
            }
        }
    }

    /**
     * For kind 3 the task's outcome is copied into the owner: its result on success, otherwise its
     * exception. A failed task with a null exception sets neither.
     */
    override fun onComplete(task: Task<*>): Any? {
        when(kind) {
            3 -> {
                val source = owner as ResultSource<Any?>;
                if (task.isSuccessful) source.setResult(task.result) else if (task.exception != null) source.setException(task.exception)
                return null
            }
        else -> {
                val config = owner as com.google.firebase.remoteconfig.h_2;
                config.a(ConfigUpdateListener(config))
                return config.b().b(android.support.v4.media.a_2())
            }
        }
    }

    /**
     * The unit id and source name stay null when no rewarded ad is held or it has no loaded
     * adapter response, and they are reported as null.
     */
    override fun onPaidEvent(adValue: AdValue) {
        val instance = owner as RewardAdManager
        val valueMicros = adValue.valueMicros
        val currencyCode = adValue.currencyCode
        val precisionType = adValue.precisionType
        val rewardedAd = instance.rewardedAd
        val adUnitId = rewardedAd?.adUnitId
        var adSourceName: String? = null
        val loadedAdapterResponseInfo = instance.rewardedAd?.responseInfo?.loadedAdapterResponseInfo
        if (loadedAdapterResponseInfo != null) {
            adSourceName = loadedAdapterResponseInfo.adSourceName
        }
        val adStatEvent = AdStatEvent(CommonEventValue.Action.PAIED).apply {
            from.set(AdStatEvent.From.REWARD_AD)
            value.set(valueMicros)
            network.set(adSourceName)
            currencyType.set(currencyCode)
            precision.set(precisionType)
            adKey.set(adUnitId)
            installDay.set(AdPreferences.getInstallDay())
        }
        adStatEvent.report()

        // Add this revenue to the total stored for the current day
        val formatData = DateUtil.formatDate(System.currentTimeMillis())
        val builder = StringBuilder()
        builder.append("conversion_value_ad_")
        builder.append(formatData)
        val key = builder.toString()
        val config = MMKV.y("ad_local_data_mitevel.app.config")
        // A missing total counts as zero, and values stay in micros: for example, a stored 1500000
        // plus a valueMicros of 250000 writes back 1750000.
        val currentRevenueMicroLong = (config.g(0L, key) ?: 0L) + valueMicros
        // key2 is built exactly like key, so the total is read and written under the same daily
        // key.
        val key2 = StringBuilder().apply {
            append("conversion_value_ad_")
            append(formatData)
        }.toString()
        MMKV.y("ad_local_data_mitevel.app.config").n(currentRevenueMicroLong, key2)
    }
}
