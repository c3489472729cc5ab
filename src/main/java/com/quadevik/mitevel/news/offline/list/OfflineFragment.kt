/*
 * Shows downloaded offline news grouped by category and controls offline downloading from the same
 * screen. User actions and lifecycle callbacks go to the view model as OfflineEvent dispatches,
 * and invalidate redraws the screen from its state. Each redraw rebuilds the whole list and the
 * downloading panel. The binders registered in initView must cover every item type that invalidate
 * submits to the shared adapter. The download speed depends on SpeedTracker, whose byte count and
 * timestamp carry over from one invalidate to the next.
 */
package com.quadevik.mitevel.news.offline.list

import android.content.Intent
import android.net.TrafficStats
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import routers.NewsAdsBinder
import routers.NewsCallback
import routers.OfflineMoreBinder
import routers.OfflineMoreCallback
import routers.OfflineNewsBinder
import routers.OfflineNewsCardBinder
import routers.OfflineTitleBinder
import bindings.FragmentOfflineBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmero.ads.admob.InterstitialAdManager
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.news.R
import com.quadevik.mitevel.news.offline.detail.OfflineNewsDetailActivity
import com.quadevik.mitevel.news.offline.manager.OfflineDownloadManager
import adconfig.AdRemoteConfig
import java.math.BigDecimal
import traffic.SpeedTracker
import com.quadevik.mitevel.news.offline.delete.OfflineDeleteDialog

/**
 * The fragment implements OfflineMoreCallback and NewsCallback because the binders in initView are
 * given `this`, so their clicks arrive at onMoreClicked and onNewsClicked.
 */
class OfflineFragment : BaseFragment<FragmentOfflineBinding>(), OfflineMoreCallback, NewsCallback {

    val viewModel: OfflineViewModel by fragmentViewModel()

    private val adapter = MultiTypeListAdapter<OfflineListItem>(
        OfflineItemDiffCallback(),
    )
    /**
     * This is assigned in onCreate because AndroidX requires result launchers to be registered
     * before the fragment is started. onNewsClicked relies on it being set.
     */
    lateinit var startActivityLauncher: ActivityResultLauncher<Intent>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // This runs whenever the detail activity returns, whatever its result code. It
                // dispatches BackPressed only while no download is in progress.
                withState(viewModel) { state ->
                    if (!state.isStartDowning) {
                        viewModel.dispatch(OfflineEvent.BackPressed)
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // On every resume, the view model's auto-download flag is synced from
        // OfflineDownloadManager, so the switch shows the manager's current value.
        viewModel.dispatch(OfflineEvent.ToggleAutomaticDownload(OfflineDownloadManager.autoDownload))
        if (OfflineDownloadManager.running) {
            viewModel.dispatch(OfflineEvent.LoadMoreRequested)
        }
        // The interstitial limits are reapplied from AdRemoteConfig on each resume, before
        // showAdIfReady is asked to show an ad.
        InterstitialAdManager.configure(
            AdRemoteConfig.globalAdDuration2,
            AdRemoteConfig.interAdLimit2,
            AdRemoteConfig.interAdConversionLimit2
        )
        // requireActivity throws when the fragment is detached, so the ad is only attempted while
        // an activity is attached.
        if (activity != null) {
            InterstitialAdManager.showAdIfReady(requireActivity())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // BackPressed is dispatched whether visible is true or false. RetryRequested follows only
        // when no ads are loaded yet.
        viewModel.dispatch(OfflineEvent.BackPressed)
        withState(viewModel) { state ->
            if (state.ads.isEmpty()) {
                viewModel.dispatch(OfflineEvent.RetryRequested)
            }
        }
    }

    override fun observeViewEvents() {
        // Only the Dismiss effect is handled, with the same two dispatches as onVisibilityChanged.
        // Any other effect is ignored.
        observeEvents(viewModel) { event ->
            if (event == OfflineEffect.Dismiss) {
                viewModel.dispatch(OfflineEvent.BackPressed)
                withState(viewModel) { state ->
                    if (state.ads.isEmpty()) {
                        viewModel.dispatch(OfflineEvent.RetryRequested)
                    }
                }
            }
        }
    }

    override fun onNewsClicked(newsId: String) {
        val intent = Intent(requireContext(), OfflineNewsDetailActivity::class.java).apply {
            putExtra("extra_news_id", newsId)
        }
        // The launcher is used instead of startActivity so that returning from the detail screen
        // reaches the callback registered in onCreate.
        startActivityLauncher.launch(intent)
    }

    override fun onMoreClicked(category: String) {
        ARouter.getInstance().build("/news/offline/category/list")
            .withString("extra_category", category)
            .navigation()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentOfflineBinding {
        return FragmentOfflineBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        val window = requireActivity().window
        applyImmerseLayout(window, binding.topBar)
        binding.settingIv.setOnClickListener {
            ARouter.getInstance().build(ARouterPath.PATH_SETTING_OFFLINE).navigation()
        }
        binding.deleteIv.setOnClickListener {
            // The dialog is shown on childFragmentManager, and its listener is bound to this
            // fragment.
            OfflineDeleteDialog().apply { listener = OfflineDeleteListener(this@OfflineFragment) }.show(childFragmentManager, "OfflineDeleteDialog")
        }
        binding.back.setOnClickListener {
            requireActivity().finish()
        }
        binding.downloadCl.downloadTv.setOnClickListener {
            ARouter.getInstance().build(ARouterPath.PATH_OFFLINE_DOWNLOAD_HISTORY_LIST)
                .navigation(requireActivity(), object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                    }

                    override fun onLost(postcard: Postcard) {
                        viewModel.dispatch(OfflineEvent.DeleteCancelled)
                    }
                })
        }
        binding.downloadSwitchCl.downloadSwitch.setOnClickListener {
            // The switch has already flipped by the time its click listener runs, so isChecked
            // holds the new value, and OK dispatches that. Cancel dispatches nothing, so the
            // switch keeps its flipped look until invalidate next writes isWifiAutoDownload to it.
            AlertDialog.Builder(requireContext()).setMessage(getString(R.string.wifi_auto_download_tip))
                .setTitle(getString(R.string.wifi_auto_download))
                .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    viewModel.dispatch(OfflineEvent.ToggleAutomaticDownload(binding.downloadSwitchCl.downloadSwitch.isChecked))
                }.show()
        }
        binding.downloadingLayout.cancelTv.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.cancle_download))
                .setMessage(getString(R.string.details))
                .setNegativeButton(getString(R.string.cancel)) { _, _ ->

                }
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    requireActivity().stopService(
                        Intent(
                            requireActivity(),
                            OfflineDownloadService::class.java
                        )
                    )
                    viewModel.dispatch(OfflineEvent.RefreshRequested)
                }
                .show()
        }
        adapter.register(
            OfflineTitleData::class.java,
            OfflineTitleBinder(requireContext())
        )
        adapter.register(OfflineMoreData::class.java, OfflineMoreBinder(requireContext(), this))
        adapter.register(OfflineAds::class.java, NewsAdsBinder())
        // Reading items have two binders, and the linker chooses between them per item. An entity
        // with a non-empty cover uses OfflineNewsBinder. One with an empty cover ("") uses
        // OfflineNewsCardBinder.
        adapter.register(OfflineReadingEntityWrap::class)
            .to(
                OfflineNewsBinder(this),
                OfflineNewsCardBinder(this)
            ).withKotlinClassLinker { _, data ->
                if (data.offlineReadingEntity.cover.isNotEmpty()) {
                    OfflineNewsBinder::class
                } else {
                    OfflineNewsCardBinder::class
                }
            }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            //下载
            binding.downloadSwitchCl.downloadSwitch.isChecked = state.isWifiAutoDownload
            // With Wi-Fi auto download on, the download entry and the empty-state arrow are
            // hidden. With it off, both are shown.
            if (state.isWifiAutoDownload) {
                binding.downloadCl.root.hide()
                binding.emptyLayout.arrow.hide()
            } else {
                binding.downloadCl.root.show()
                binding.emptyLayout.arrow.show()
            }
            //列表
            val listModels = arrayListOf<OfflineListItem>()
            var isExistAd = false
            // Categories appear in the map's iteration order. Every entry adds a title row, even
            // when its list is empty.
            state.offlineNewsMap.forEach { (category, list) ->
                listModels.add(OfflineTitleData(category))
                var count = 0
                // Each category shows at most five items. A category with 8 items yields a title,
                // 5 reading items and a More item carrying count 8. Once ads are loaded, the list's
                // one ad row follows the first item of the first category with two or more.
                for (item in list) {
                    count++
                    if (count > 5) {
                        break
                    }
                    if (count > 1 && !isExistAd && state.ads.isNotEmpty()) {
                        isExistAd = true
                        listModels.add(OfflineAds())
                    }
                    listModels.add(
                        OfflineReadingEntityWrap(
                            offlineReadingEntity = item,
                            category = category
                        )
                    )
                }
                // A More row is added for every category, even one with five or fewer items. Its
                // size is the full list size, not the number of rows shown.
                listModels.add(
                    OfflineMoreData(
                        category = category,
                        size = list.size
                    )
                )
            }
            adapter.submitList(listModels)
            // Since each category adds at least a title, the list is empty only when
            // offlineNewsMap is empty. In that case delete is disabled and dimmed.
            if (listModels.isEmpty()) {
                binding.emptyLayout.root.show()
                binding.deleteIv.isEnabled = false
                binding.deleteIv.alpha = 0.6f
            } else {
                binding.emptyLayout.root.hide()
                binding.deleteIv.isEnabled = true
                binding.deleteIv.alpha = 1.0f
            }
            //下载中
            if (!state.isStartDowning) {
                binding.downloadingLayout.root.hide()
            } else {
                binding.downloadingLayout.root.show()
                var category = getString(com.quadevik.mitevel.base.R.string.news_for_you)
                // When currentDownloadCategory is empty, the label falls back to the news_for_you
                // string.
                if (state.currentDownloadCategory.isNotEmpty()) {
                    category = state.currentDownloadCategory
                }
                binding.downloadingLayout.categoryTv.text =
                    getString(com.quadevik.mitevel.base.R.string.offline_download_category, category)
                val total = state.downloadTotalCount
                val now = state.downloadSuccessCount
                // The counts go into two views. For example, 12 of 40 shows "12" and " / 40".
                val totalNewsStr = " / $total"
                binding.downloadingLayout.totalTv.text = totalNewsStr
                binding.downloadingLayout.downloadNewsTv.text = now.toString()
                //下载速度
                val newTotalRxBytes = TrafficStats.getUidRxBytes(Process.myUid())
                val now1 = System.currentTimeMillis()
                // SpeedTracker keeps the previous byte count and timestamp between calls, so the
                // speed covers only the time since the last invalidate (at least 1 ms: two
                // invalidates in the same millisecond gave NaN, which BigDecimal refuses).
                SpeedTracker.rxBytesDelta = newTotalRxBytes - SpeedTracker.lastRxBytes
                // 速度（kB/s）
                val speed = SpeedTracker.rxBytesDelta / 1024 * 1000 / ((now1 - SpeedTracker.lastTimeMillis).coerceAtLeast(1) * 1.0)
                // Example: 51200 bytes over 500 ms gives 51200 / 1024 = 50, then 50 * 1000 =
                // 50000, then 50000 / 500 = 100.0. That rounds half up to 100.00.
                val number = BigDecimal(speed).setScale(2, BigDecimal.ROUND_HALF_UP)
                // 更新
                SpeedTracker.lastRxBytes = newTotalRxBytes
                SpeedTracker.lastTimeMillis = now1
                // Going through Float drops trailing zeros, so 100.00 prints as "100.0 kB/s",
                // while 12.35 stays "12.35 kB/s".
                val speedStr = number.toFloat().toString() + " kB/s"
                binding.downloadingLayout.speedTv.text = speedStr
                //剩余时间
                val timeStr = ((total - now) * total / total).toString() +
                        "s " + getString(com.quadevik.mitevel.base.R.string.common_left)
                binding.downloadingLayout.timeTv.text = timeStr
                //进度
                binding.downloadingLayout.progressBar.progress = (now.toDouble() / total * 100).toInt()
            }
        }
    }

}
