/*
 * Shows a pager of news category pages under a tab strip and a title bar that holds a region flag
 * and a wallet or download button. The page list starts as two fixed entries from ContentParser;
 * when the view model emits a non-empty category list, the loaded categories are appended, the
 * adapter is notified, the pager returns to page 0, and headline news plus up to two categories
 * are preloaded. Fragment results under several keys select a category, refresh the list, handle a
 * region change or rebuild the title button. categoryPageAdapter is lateinit and only
 * setupViewPager assigns it, so the category callback relies on setupViewPager having run first.
 */
package com.quadevik.mitevel.news.main

import tabs.BaseFragmentStateAdapter
import adconfig.RemoteConfigImpl
import android.os.Bundle
import android.os.Looper
import router.RouterHelper
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.model.FeatureSwitches
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener as setOnSingleClickListener
import com.quadevik.mitevel.base.BaseContentFragment
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.R
import com.quadevik.mitevel.news.category.NewsCategoryAction
import com.quadevik.mitevel.news.category.NewsCategoryListFragment
import com.quadevik.mitevel.news.category.NewsViewModel
import com.quadevik.mitevel.news.category.NewsViewState
import com.quadevik.mitevel.news.preload.PreloadNewsManager
import app.news.ContentParser
import databinding.NewsListFragmentBinding
import androidx.viewbinding.ViewBinding
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import java.util.Objects

class NewsListFragment : BaseContentFragment() {

    val viewModel: NewsViewModel by fragmentViewModel()

    private lateinit var categoryPageAdapter: CategoryPageAdapter

    /**
     * Only markRegionChanged writes this, setting it to true; each page created afterwards gets
     * true in its arguments, while pages already built keep the value they were created with.
     */
    private var regionChanged = false

    /**
     * Null while no view is bound, which is why every use goes through a safe call.
     */
    private val viewBinding: NewsListFragmentBinding?
        get() = binding as NewsListFragmentBinding?

    private var categories: List<String> = mutableListOf()

    init {
        SparseArray<Any>()
        Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    }

    /**
     * Raises offscreenPageLimit so every page up to the selected one stays alive. With a limit of
     * 4, selecting position 5 gives 4 < 6, so the limit becomes 6. The position-0 branch is
     * reached only when the limit is below 1, and it sets the default.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewBinding?.viewPager?.apply {
                if (offscreenPageLimit < position + 1) {
                    offscreenPageLimit = if (position <= 0) {
                        ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                    } else {
                        position + 1
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onBindingReady; the listener field outlives the view, so
        // the callback is unregistered from the pager that is going away.
        viewBinding?.viewPager?.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onResume() {
        super.onResume()
        // The work in ResumeIdleHandler waits until the main message queue has nothing left to
        // process.
        Looper.myQueue().addIdleHandler(ResumeIdleHandler(this))
    }

    override fun createBinding(view: View): ViewBinding = NewsListFragmentBinding.bind(view)

    override fun getLayoutId(): Int = R.layout.fragment_news_list_content

    /** The title bar and the category pager, once the content is in. */
    override fun onBindingReady() {
        viewBinding?.apply {
            val topBar = topBar
            val window = requireActivity().window
            // The top bar is pushed below the status bar: its top padding and its height both grow
            // by the same amount, so its content area keeps its size. With a 24px status bar, a
            // 56px bar becomes 80px.
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(window, requireContext())
            topBar.setPaddingRelative(
                topBar.paddingStart,
                topBar.paddingTop + statusBarHeight,
                topBar.paddingEnd,
                topBar.paddingBottom
            )
            topBar.layoutParams.height += statusBarHeight
        }

        viewBinding?.apply {
            clLocal.setOnSingleClickListener {
                // Sends an empty bundle under this key to whichever listener is registered for it
                // on the fragment's own manager.
                setFragmentResult("key_local_config_changed", Bundle())
            }
            searchCl.setOnSingleClickListener {
                RouterHelper.navigation("/news/search")
            }

            updateTitleRightButton()

            viewPager.registerOnPageChangeCallback(pageChangeListener)
        }

        setupViewPager()
        viewBinding?.let {
            with(it.viewPager) {
                // The pager does not restore a saved page, so after recreation it starts from the
                // explicit setCurrentItem(0).
                isSaveEnabled = false
                offscreenPageLimit = 4
                setCurrentItem(0, false)
            }
        }

        updateNationFlag()

        // A result without a string is ignored; otherwise the closure reads the current state and
        // selects the matching tab.
        setFragmentResultListener("key_news_category") { _, result ->
            val category = result.getString("key_news_category") ?: return@setFragmentResultListener
            withState(viewModel, NewsListFragmentSelectCategoryClosure(this, category))
        }

        setFragmentResultListener("key_news_refresh") { _, _ ->
            viewModel.dispatch(NewsCategoryAction.RefreshAction)
            viewBinding?.apply {
                viewPager.setCurrentItem(0, false)
            }
        }

        setFragmentResultListener("key_news_region", RegionResultListener(this)::onFragmentResult)
        // Registered on childFragmentManager, so only results from the category pages reach it.
        childFragmentManager.setFragmentResultListener("extra_refresh", this) { _, _ ->
            updateTitleRightButton()
        }
        updateNationFlag()
    }

    /** The categories load once the views are ready. */
    override fun onViewReady() {
        // The base subscribes observeViewEvents here.
        super.onViewReady()
        loadCategories(false)
    }

    /** A new region rebuilds the category pages with the region flag set in their arguments. */
    fun markRegionChanged() {
        regionChanged = true
    }

    fun setupCategoryViewPager() = setupViewPager()

    fun loadCategories(refresh: Boolean) {
        viewModel.dispatch(NewsCategoryAction.RefreshAction)
    }

    override fun observeViewEvents() {
        // Fires when either the category list or categoryChanged changes; the subscription id
        // includes this instance, so each fragment instance has its own id. An empty list leaves
        // the current pages untouched.
        viewModel.onEach(NewsViewState::categoryList, NewsViewState::categoryChanged, UniqueOnly("news_category_change_$this")) { categoryList, _ ->
            Objects.toString(categoryList)
            if (categoryList.isNotEmpty()) {
                // A loaded list [a, b] gives [first, second, a, b], so the pager shows four pages.
                categories = arrayListOf(ContentParser.firstCategory, ContentParser.secondCategory).apply {
                    addAll(categoryList)
                }
                categoryPageAdapter.notifyDataSetChanged()
                viewBinding?.apply {
                    viewPager.setCurrentItem(0, false)
                    tabLayout.binding.tabLayout?.scrollTo(0, 0)
                }

                PreloadNewsManager.cacheHeadlineNews()
                if (RemoteConfigImpl.preloadCategoryEnabled) {
                    // Preloads at most the first two loaded categories; a single-entry list gives
                    // subList(0, 1).
                    PreloadNewsManager.cacheCategoryNews(categoryList.subList(0, minOf(2, categoryList.size)))
                }
            }
        }
    }

    private fun setupViewPager() {
        // Resets to the two fixed entries and installs a fresh adapter, so loaded categories are
        // dropped until the next state emission.
        categories = arrayListOf(ContentParser.firstCategory, ContentParser.secondCategory)

        categoryPageAdapter = CategoryPageAdapter()
        viewBinding?.apply {
            viewPager.adapter = categoryPageAdapter
            tabLayout.setupWithViewPager(viewPager, categoryPageAdapter)
        }
    }

    inner class CategoryPageAdapter : BaseFragmentStateAdapter(this@NewsListFragment) {

        override fun getItemCount(): Int = categories.size

        override fun createFragment(position: Int): Fragment = NewsCategoryListFragment().apply {
            val pos = position
            // A position beyond the list falls back to the first category instead of throwing, for
            // example position 5 when there are four categories.
            val category = if (pos < categories.size) categories[pos] else categories[0]

            arguments = Bundle().apply {
                putBoolean("key_news_region", regionChanged)
                putString("key_news_category", category)
            }
        }

        override fun getPageTitle(position: Int): String {
            val count = categories.size
            return if (position < count) {
                categories[position]
            } else {
                categories[0]
            }
        }

    }

    /**
     * 加载区域国旗
     */
    fun updateNationFlag() {
        var url = ""
        // Country codes are compared case-insensitively, and the loop does not stop early, so the
        // last matching entry wins.
        RemoteConfigImpl.localConfig2.forEach {
            if (it.countryCode.lowercase(Locale.ROOT) == AppLocalConfigManager.currentCountryLang.country.lowercase(Locale.ROOT)) {
                url = it.flagUrl
            }
        }

        // Without a match, the entry whose code is "global" supplies the flag; with neither, the
        // flag view is hidden.
        if (url.isEmpty()) {
            url = RemoteConfigImpl.localConfig2.firstOrNull { cfg -> cfg.countryCode.lowercase(Locale.ROOT) == "global" }?.flagUrl ?: ""
        }

        viewBinding?.apply {
            nationFlagIv.apply {
                if (url.isNotEmpty()) {
                    show()
                    ImageLoader.loadWithFallback(url, this)
                } else {
                    hide()
                }
            }
        }
    }

    fun updateTitleRightButton(){
        viewBinding?.apply {

            // When wallet is on, the coin area is shown and the download icon hidden; otherwise
            // the reverse.
            if( FeatureSwitches.isWalletEnabled()  ){
                coinCl.show()
                downloadIv.hide()

                coinCl.setOnSingleClickListener(NewsListFragmentUpdateTitleRightBtnClosure1x1)
            }else{
                coinCl?.hide()
                downloadIv.show()

                downloadIv?.setOnClickListener { }
            }
        }

    }

}
