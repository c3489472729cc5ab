/*
 * Runs a news detail screen: the router fills the annotated fields from the intent, and they are
 * copied into a RenderDetailFragment's arguments when the screen is created and again after
 * onNewIntent. initViews builds that fragment and then asks the view model for banner ads.
 * observeViewEvents watches the dailyTips state and records today's date in AppPrefs, either at
 * once or after a coroutine delay that checks the paused flag. configureAndShowAd sets
 * interstitial limits by install day and decides from the entry source whether to show one; it
 * runs on every resume and on destroy, and each resume also adds one to a per-day conversion
 * counter.
 */
package com.quadevik.mitevel.news.detail

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.commit
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenmero.ads.admob.InterstitialAdManager
import com.fenmero.framework.frame.utils.DateUtil
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.news.export.data.News
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import adconfig.AdRemoteConfig
import prefs.AdPreferences
import bindings.FragmentLayoutBinding
import router.RouterHelper
import mitevel.store.AppPrefs

@Route(path = "/news/detail", name = "新闻详情")
class NewsDetailActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "extra_news_id")
    var extraNewsId: String? = null

    @JvmField
    @Autowired(name = "extra_rec_id")
    var extraRecId: String? = null

    @JvmField
    @Autowired(name = "extra_from")
    var extraFrom: String? = null

    @JvmField
    @Autowired(name = "extra_gender")
    var extraGender: String? = null

    /**
     * The injector reads this one with getParcelableExtra, so a new intent without it sets it to
     * null instead of keeping the old value.
     */
    @JvmField
    @Autowired(name = "extra_news")
    var news: News? = null


    @JvmField
    @Autowired(name = "extra_share_id")
    var extraShareId: String? = null

    /**
     * Looked up by router path, not read from extras, and never passed to the fragment.
     */
    @JvmField
    @Autowired(name = "/login/service")
    var loginService: LoginService? = null

    private val viewModel: NewsDetailViewModel by viewModel()

    /**
     * Read by the delayed daily-tip coroutine on the main thread, so nothing is recorded once
     * onPause has run.
     */
    private var paused = false

    /**
     * Kept so that a later dailyTips emission or onDestroy can cancel a wait that is still
     * pending.
     */
    private var dailyTipJob: Job? = null

    override fun createBinding(): FragmentLayoutBinding =
        FragmentLayoutBinding.inflate(layoutInflater)

    /**
     * The fragment is attached before the ad request, so the content does not wait on ads.
     */
    override fun initViews() {
        showRenderDetailFragment()
        loadData()
    }

    fun loadData() {
        viewModel.dispatch(NewsDetailAction.GetBannerAds(this))
    }

    override fun observeViewEvents() {
        viewModel.onEach(NewsDetailState::dailyTips) {
            if (it != null) {
                val timestamp = System.currentTimeMillis()
                val today = DateUtil.formatDate(timestamp)
                val waitDuration = it.newUserTip?.duration
                Log.i("daily", "->news->$today,  $waitDuration, ${AppPrefs().lastShowDailyTip}")
                // The wait is in milliseconds; when newUserTip or its duration is null it defaults
                // to 60 * 1000 = 60000.
                val realWaitDuration = it.newUserTip?.duration?.toInt() ?: 60 * 1000
                // Enough time has passed since the last record: mark today's tip at once
                if (AppPrefs().lastNewsShowDailyTimestamp > 0 &&
                    timestamp - AppPrefs().lastNewsShowDailyTimestamp > realWaitDuration
                ) {
                    // The date is recorded at most once per formatted day.
                    if (today != AppPrefs().lastShowDailyTip) {
                        AppPrefs().lastShowDailyTip = today
                        AppPrefs().lastNewsShowDailyTimestamp = timestamp
                    }
                } else {

                    // With a stored timestamp the delay is the part of the wait still remaining
                    // since it; with none it is the full wait.
                    val showDuration = if (AppPrefs().lastNewsShowDailyTimestamp > 0) {
                        // This branch is only reached when elapsed ≤ wait, so the result is never
                        // negative; for example, with a 60000 wait and a timestamp stored 20000
                        // ago, the delay is 40000.
                        realWaitDuration - (timestamp - AppPrefs().lastNewsShowDailyTimestamp)
                    } else {
                        realWaitDuration.toLong()
                    }
                    // On the first run the timestamp is stored now, so the next emission measures
                    // elapsed time from this point.
                    if (AppPrefs().lastNewsShowDailyTimestamp <= 0) {
                        AppPrefs().lastNewsShowDailyTimestamp = timestamp
                    }
                    // Otherwise wait, then mark it if the screen is still in the foreground
                    dailyTipJob?.cancel()
                    // The scope is new and not tied to the activity, which is why onDestroy
                    // cancels the job explicitly.
                    dailyTipJob = CoroutineScope(Dispatchers.IO).launch {
                        delay(showDuration)
                        withContext(Dispatchers.Main) {
                            // Switching to Main makes the paused check and the prefs writes happen
                            // on the thread where onPause sets the flag.
                            if (today != AppPrefs().lastShowDailyTip && !paused) {
                                AppPrefs().lastShowDailyTip = today
                                AppPrefs().lastNewsShowDailyTimestamp = timestamp
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * replace swaps out whatever the container holds, so a call from onNewIntent does not stack a
     * second fragment.
     */
    private fun showRenderDetailFragment() {
        supportFragmentManager.commit {
            replace(
                (binding as FragmentLayoutBinding).fragmentContainer.id,
                RenderDetailFragment::class.java,
                Bundle().apply {
                    putString("extra_news_id", extraNewsId)
                    putString("extra_rec_id", extraRecId)
                    putString("extra_from", extraFrom)
                    putString("extra_gender", extraGender)
                    // This may be null if the intent carried no news.
                    putParcelable("extra_news", news)
                    putString("extra_share_id", extraShareId)
                },
                RenderDetailFragment::class.simpleName
            )
        }
    }


    private fun configureAndShowAd() {
        var isInterAdEnable = true

        // Install days 0 and 1 get their own duration and limit sets; any other value falls
        // through to the general set.
        val adStrategy = AdPreferences.getInstallDay()
        when (adStrategy) {
            0 -> {
                InterstitialAdManager.configure(
                    AdRemoteConfig.oneDayGlobalAdDuration2,
                    AdRemoteConfig.oneDayInterAdLimit2,
                    AdRemoteConfig.oneDayInterAdConversionLimit2
                )

            }
            1 -> {
                InterstitialAdManager.configure(
                    AdRemoteConfig.twoDayGlobalAdDuration2,
                    AdRemoteConfig.twoDayInterAdLimit2,
                    AdRemoteConfig.twoDayInterAdConversionLimit2
                )

            }
            else -> {
                val mmkv = MMKV.y("ad_local_data_mitevel.app.config")
                // The key is built from today's formatted date, and a null result counts as 0.
                val rewardShowCount = mmkv.f(
                    0,
                    "reward_ad_${DateUtil.formatDate(System.currentTimeMillis())}"
                ) ?: 0
                val rewardAdDayShow = AdRemoteConfig.rewardAdDayShow
                var dayLimit = AdRemoteConfig.interAdLimit2
                // Past the daily reward-ad count the reward limit applies
                if (rewardShowCount > rewardAdDayShow) {
                    dayLimit = AdRemoteConfig.interAdRewardLimit
                }
                InterstitialAdManager.configure(
                    AdRemoteConfig.globalAdDuration2,
                    dayLimit,
                    AdRemoteConfig.interAdConversionLimit2
                )
            }
        }

        // The config value is treated as seconds, with 5 used when it is zero or negative;
        // multiplying by 1000 turns 5 into 5000 ms.
        var duration = if (AdRemoteConfig.newsInterAdEffectDuration > 0) {
            AdRemoteConfig.newsInterAdEffectDuration
        } else 5
        duration *= 1000
        val timestamp = System.currentTimeMillis()

        // Sources not listed leave isInterAdEnable true, so an interstitial is attempted whenever
        // one is ready.
        when (extraFrom) {
            RecommendFeedbackStatEvent.From.COMMON_PUSH.value,
            RecommendFeedbackStatEvent.From.NEWSBAR_PUSH.value,
            RecommendFeedbackStatEvent.From.NEWSBAR_NOTIFY.value,
            RecommendFeedbackStatEvent.From.NEWSBAR_NOTIFY_COMMON.value -> {
                // A last show time of 0 gives false, so a push entry never shows an interstitial
                // until one has been recorded.
                isInterAdEnable = if (AdRemoteConfig.enableInterAdPush2
                    && AdPreferences().lastInterstitialShowTime > 0 && System.currentTimeMillis() - AdPreferences().lastInterstitialShowTime > duration
                ) {
                    true
                } else {
                    false
                }
            }
            RecommendFeedbackStatEvent.From.SHARE.value -> {
                // The share gate works the same way as the push gate but uses its own enable flag.
                isInterAdEnable = if (AdRemoteConfig.enableInterAdShare2
                    && AdPreferences().lastInterstitialShowTime > 0 && System.currentTimeMillis() - AdPreferences().lastInterstitialShowTime > duration
                ) {
                    true
                } else {
                    false
                }

            }
            else -> {
            }
        }

        if (isInterAdEnable) {
            // This only shows an ad if the manager already has one ready; nothing is loaded here.
            InterstitialAdManager.showAdIfReady(this@NewsDetailActivity)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending daily-tip write after the screen is gone.
        dailyTipJob?.cancel()
        // This runs after super.onDestroy and still passes this activity to the ad manager.
        configureAndShowAd()

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The intent is replaced before autowire, so injection reads the new extras and the
        // fragment is rebuilt with them.
        setIntent(intent)
        RouterHelper.getInstance().autowire(this)
        showRenderDetailFragment()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // The interstitial check runs on every return to the foreground, not only on first
        // display.
        configureAndShowAd()
        val timestamp = System.currentTimeMillis()
        val today = DateUtil.formatDate(timestamp)
        // The counter is keyed by today's date, and a null result starts at 0, so each day counts
        // from 1.
        val count = MMKV.y("ad_local_data_mitevel.app.config")
            .f(0, "conversion_ad_$today") ?: 0
        MMKV.x("ad_local_data_mitevel.app.config").m(
            count + 1, "conversion_ad_$today"
        )
    }


}
