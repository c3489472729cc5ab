package com.quadevik.mitevel.video.detail

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenmero.ads.admob.InterstitialAdManager as AdmobAdManager
import com.fenmero.framework.frame.utils.DateUtil
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.video.export.data.Video
import com.tencent.mmkv.MMKV
import adconfig.AdRemoteConfig
import adtime.AdTimeConfig
import databinding.ActivityVideoDetailBinding
import router.Router
import androidx.viewbinding.ViewBinding

@Route(path = "/video/detail", name = "视频详情")
class VideoDetailActivity : BaseActivity() {
    @JvmField
    @Autowired(name = "extra_vid")
    var videoId: String? = null
    @JvmField
    @Autowired(name = "extra_rec_id")
    var recId: String? = null
    @JvmField
    @Autowired(name = "extra_from")
    var fromSource: String? = null
    @JvmField
    @Autowired(name = "extra_video")
    var video: Video? = null

    override fun createViewBinding(): ViewBinding {
        return ActivityVideoDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        showVideoDetailFragment()
    }

    fun showVideoDetailFragment() {
        supportFragmentManager.commit {
            replace(
                (binding as ActivityVideoDetailBinding).fragmentContainer.id,
                VideoDetailFragment::class.java,
                bundleOf(
                    "extra_vid" to videoId,
                    "extra_rec_id" to recId,
                    "extra_from" to fromSource,
                    "extra_video" to video
                ),
                VideoDetailFragment::class.java.simpleName
            )
        }
    }

    fun setupAds() {
        // Ad limits depend on the current day type
        when (AdTimeConfig.currentDayType()) {
            0 -> AdmobAdManager.configure(
                AdRemoteConfig.oneDayGlobalAdDuration2,
                AdRemoteConfig.oneDayInterAdLimit2,
                AdRemoteConfig.oneDayInterAdConversionLimit2
            )
            1 -> AdmobAdManager.configure(
                AdRemoteConfig.twoDayGlobalAdDuration2,
                AdRemoteConfig.twoDayInterAdLimit2,
                AdRemoteConfig.twoDayInterAdConversionLimit2
            )
            else -> AdmobAdManager.configure(
                AdRemoteConfig.globalAdDuration2,
                AdRemoteConfig.interAdLimit2,
                AdRemoteConfig.interAdConversionLimit2
            )
        }
        AdmobAdManager.showAdIfReady(this@VideoDetailActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        setupAds()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        Router.getInstance().inject(this@VideoDetailActivity)
        showVideoDetailFragment()
    }

    override fun onResume() {
        super.onResume()
        setupAds()
        // Daily counter for the conversion ad
        val dateStr = DateUtil.formatDate(System.currentTimeMillis())
        val key = "conversion_ad_" + dateStr
        val adCountInDay = MMKV.y("ad_local_data_mitevel.app.config").f(0, key) ?: 0
        MMKV.x("ad_local_data_mitevel.app.config").m(adCountInDay + 1, "conversion_ad_" + dateStr)
    }
}
