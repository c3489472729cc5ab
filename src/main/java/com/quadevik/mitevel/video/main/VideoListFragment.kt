/*
 * Hosts the video tab: a ViewPager2 whose pages are VideoCategoryListFragment instances, one per
 * category title, with a tab strip bound to the same adapter. The category list starts as only the
 * for-you title in setupViewPager, and is replaced whenever the view model publishes a non-empty
 * category list. The adapter reads the shared categories field directly, so the field must be
 * reassigned before notifyDataSetChanged is called. Fragment results from the parent and child
 * managers are routed to separate listener objects.
 */
package com.quadevik.mitevel.video.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.t_2
import router.navigateWithExtra
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.model.FeatureSwitches
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import androidx.fragment.app.setFragmentResult
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.service.AppService
import com.quadevik.mitevel.news.detail.task.TaskClickListener
import com.quadevik.mitevel.video.category.VideoCategoryListFragment
import com.quadevik.mitevel.video.category.VideoListAction
import com.quadevik.mitevel.video.category.VideoViewModel
import com.quadevik.mitevel.video.category.VideoViewState
import com.quadevik.mitevel.video.preload.PreloadVideoManager
import tabs.BaseFragmentStateAdapter
import adconfig.RemoteConfigImpl
import databinding.VideoListBinding
import video.CategoryConstants

class VideoListFragment : BaseFragment<VideoListBinding>() {

    val viewModel by fragmentViewModel(VideoViewModel::class)
    private lateinit var categoryPageAdapter: CategoryPageAdapter

    /**
     * Index 0 always holds CategoryConstants.newsForYouTitle once setupViewPager has run, so the
     * list is never empty while the adapter reads it.
     */
    private var categories = listOf<String>()

    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Resolved lazily, on its first use in onResume.
     */
    private val appService by lazy {
        t_2.g(AppService::class.java) as AppService
    }

    override fun createBinding(
        inflater: LayoutInflater,
        c: ViewGroup?
    ): VideoListBinding {
        return VideoListBinding.inflate(inflater, c, false)
    }

    override fun initView() {
        applyImmerseLayout(requireActivity().window, binding.topBar)

        binding.clLocal.setOnClickListener { setFragmentResult("key_local_config_changed", Bundle()) }

        binding.searchCl.apply {
            setThrottledClickListener {
                navigateWithExtra("/news/search", "extra_from", "video")
            }
        }

        updateTitleRightBtn()

        // Registered before the adapter is attached, so the first page selection already passes
        // through pageChangeCallback.
        binding.viewPager?.registerOnPageChangeCallback(pageChangeCallback)
        setupViewPager()
        // With saving disabled, ViewPager2 does not restore its own state after recreation, so
        // pages are rebuilt from the current categories.
        binding.viewPager.isSaveEnabled = false

        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.setCurrentItem(0, false)


        parentFragmentManager.setFragmentResultListener(
            "key_video_category",
            this,
            VideoCategoryResultListener(this)
        )

        parentFragmentManager.setFragmentResultListener(
            "key_video_refresh",
            this,
            VideoRefreshResultListener(this)
        )

        parentFragmentManager.setFragmentResultListener(
            "key_video_region",
            this,
            VideoRegionResultListener(this)
        )

        childFragmentManager.setFragmentResultListener(
            "extra_refresh",
            this,
            ExtraRefreshResultListener(this)
        )

        updateNationFlag()
    }

    /**
     * Requests the category list on every call, whether isVisible is true or false.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        viewModel.handleAction(VideoListAction.GetVideoCategory)
    }

    override fun observeViewEvents() {
        // The UniqueOnly id includes this instance's string form, so each fragment instance keeps
        // its own subscription.
        viewModel.onEach(
            VideoViewState::categoryList,
            VideoViewState::categoryChanged,
            UniqueOnly("video_category_change_list_$this")
        ) { data, _ ->
            if (data.isNotEmpty()) {
                // The for-you page stays first and the server categories follow it, e.g. data
                // ["sports","music"] gives three pages.
                categories = ArrayList<String>().apply {
                    add(CategoryConstants.newsForYouTitle)
                    addAll(data)
                }
                // Reset to the first page and scroll the tab strip back to its start, so the
                // selection matches the rebuilt list. An empty list is ignored and the previous
                // pages stay.
                categoryPageAdapter.notifyDataSetChanged()
                binding.viewPager.setCurrentItem(0, false)
                binding.tabLayout.binding.scrollView.scrollTo(0, 0)

                if (RemoteConfigImpl.enableVideoCategoryPreload) {
                    // preload the first few categories
                    val cacheList = data.subList(0, minOf(3, data.size))
                    PreloadVideoManager.cacheCategoryVideo(cacheList)
                }

            }

        }
    }

    override fun onResume() {
        super.onResume()
        appService.showCommentDialog(requireActivity())
    }

    internal fun updateTitleRightBtn() {
        // The branches are exclusive, so at most one of coinCl and downloadIv is visible.
        if (FeatureSwitches.isWalletEnabled()) {
            binding.coinCl.show()
            binding.downloadIv.hide()

            binding.coinCl.setThrottledClickListener { }
        } else if (FeatureSwitches.isDownloadEnabled()) {
            binding.coinCl.hide()
            binding.downloadIv.show()

            binding.downloadIv.setOnClickListener(TaskClickListener(1))
        } else {
            binding.coinCl.hide()
            binding.downloadIv.hide()
        }

    }

    internal fun setupViewPager() {
        categories = ArrayList<String>().apply {
            add(CategoryConstants.newsForYouTitle)
        }
        categoryPageAdapter = CategoryPageAdapter()
        binding.viewPager.adapter = categoryPageAdapter

        binding.tabLayout.setupWithViewPager(binding.viewPager, categoryPageAdapter)
    }

    internal fun updateNationFlag() {
        var flagUrl = ""
        // Compares country codes case-insensitively and does not stop at the first hit, so the
        // last matching entry wins.
        RemoteConfigImpl.getCountryFlags().forEach {
            if (it.countryCode
                    .lowercase() == AppLocalConfigManager.currentCountryLang.country.lowercase()
            ) {
                flagUrl = it.flagUrl
            }
        }
        if (flagUrl.isEmpty()) {
            // Falls back to the entry whose code is "global". If neither exists, the flag view is
            // hidden.
            flagUrl = RemoteConfigImpl.getCountryFlags().find {
                it.countryCode.lowercase() == "global"
            }?.flagUrl ?: ""
        }
        if (flagUrl.isNotEmpty()) {
            binding.nationFlagIv.show()
            ImageLoader.loadWithFallback(flagUrl, binding.nationFlagIv)
        } else {
            binding.nationFlagIv.hide()
        }

    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The limit only grows, so visited pages stay alive. With a limit of 2, selecting
            // position 3 gives 2 < 4, and the limit becomes 4. With a limit of -1, selecting
            // position 0 sets it to -1 again.
            if (binding.viewPager.offscreenPageLimit < position + 1) {
                binding.viewPager.offscreenPageLimit = if (position <= 0) -1 else position + 1
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initViews, so a recreated view does not stack a second
        // callback.
        binding.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    inner class CategoryPageAdapter : BaseFragmentStateAdapter(this@VideoListFragment) {

        /**
         * Pages are counted from the shared categories field, which observeViewEvents replaces
         * before notifying.
         */
        override fun getItemCount() = categories.size

        override fun createFragment(position: Int): Fragment {
            val fragment = VideoCategoryListFragment()
            val bundle = Bundle()
            // The category title reaches the page as an argument, and an out-of-range position
            // falls back to the first title.
            bundle.putString(
                "key_video_category",
                if (position < categories.size) categories[position] else {
                    categories[0]
                }
            )
            fragment.arguments = bundle
            return fragment
        }

        override fun getPageTitle(position: Int): String {
            // Underscores become spaces for display, e.g. "top_stories" shows as "top stories".
            return if (position < categories.size) categories[position] else {
                categories[0]
            }.replace("_", " ")

        }
    }

    /** Region changed: the pages kept by the pager reload their videos for the new region. */
    internal fun refreshRegion() {
        childFragmentManager.setFragmentResult("key_video_refresh", Bundle())
    }
}
