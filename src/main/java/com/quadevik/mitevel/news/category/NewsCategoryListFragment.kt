/*
 * Shows one news category as a pull-to-refresh, paged list and places native ads between rows for
 * categories that are not headlines. The category string from the arguments decides which view
 * model actions are sent; the for-you title is sent as an empty string. loadNewsAndAds runs the
 * first load when the fragment first becomes visible and the state has no news. After that,
 * observeViewEvents watches the view state to end the refresh and load-more indicators, show the
 * retry view and switch load-more on or off. Tapping an item preloads its content and routes to
 * the detail screen with the News attached.
 */
package com.quadevik.mitevel.news.category

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.extensions.gone
import com.quadevik.mitevel.base.BaseContentFragment
import com.quadevik.mitevel.base.dialog.DialogCloseListener
import com.quadevik.mitevel.base.dialog.NetworkDialog
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.network.NetworkUtils
import com.quadevik.mitevel.base.service.AppService
import com.quadevik.mitevel.news.R
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.NewsDiffCallback
import com.quadevik.mitevel.news.main.NewsItemListener
import com.quadevik.mitevel.news.main.delegate.HeadlineImageTitleDelegate
import com.quadevik.mitevel.news.main.delegate.NewsBigImageDelegate
import com.quadevik.mitevel.news.main.delegate.NewsCardDelegate
import com.quadevik.mitevel.news.main.delegate.NewsTopStoriesDelegate
import com.quadevik.mitevel.news.main.delegate.OnlyTitleDelegate
import com.quadevik.mitevel.news.main.delegate.RightSmallImageDelegate
import com.quadevik.mitevel.news.preload.NewsPreloadWorker
import com.quadevik.mitevel.news.preload.PreloadNewsManager
import com.quadevik.mitevel.task.export.TaskService
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.news.ContentParser
import bindings.NewsCategoryBinding
import items.TopStoriesItem
import diff.DiffItem
import adconfig.AdRemoteConfig
import mitevel.store.AppPrefs
import com.quadevik.mitevel.news.category.NewsViewState as NewsState

/**
 * Acts as the item listener for every row delegate and as the close listener of its own network
 * dialog.
 */
class NewsCategoryListFragment : BaseContentFragment(), NewsItemListener, DialogCloseListener {
    /** The content binding under its own type. */
    override val binding: NewsCategoryBinding?
        get() = super.binding as NewsCategoryBinding?

    private val newsAdapter = MultiTypeListAdapter<Any>(NewsDiffCallback())
    var hasPendingLoad = false
    val viewModel: NewsViewModel by fragmentViewModel()

    /**
     * Resolved through ARouter on first access, not when the fragment is built.
     */
    val appService: AppService by lazy {
        ARouter.getInstance().navigation(AppService::class.java)
    }

    /**
     * Built once with the fragment and reused on every resume; the isShown check in onResume keeps
     * a second show from stacking on one already open.
     */
    private val networkDialog =
        NetworkDialog().apply {
            arguments = Bundle()
            closeListener = this@NewsCategoryListFragment
        }

    /**
     * Unlike appService, this is resolved through ARouter as soon as the fragment is constructed.
     */
    private val taskService: TaskService = ARouter.getInstance().navigation(TaskService::class.java)

    /**
     * Empty until onContentInflated reads the argument; a missing argument leaves it empty, which
     * the load paths send like the for-you category unless ContentParser.isHeadlinesCategory
     * accepts it.
     */
    var category = ""

    /** The list's adapter and the no-network bar, for the helpers of this package. */
    internal val adapter: MultiTypeListAdapter<Any> get() = newsAdapter

    internal val dialog: NetworkDialog get() = networkDialog

    /** Places native ads between the news rows (not for headlines). */
    var adapterManager: DefaultAdManager? = null

    // The first page and the following pages are retried differently.
    override fun onTryAgain() {
        // The state's page picks the retry: on page 3 the layout triggers load-more, so the
        // load-more listener fires; on page 1 it triggers a refresh, so onRefresh dispatches the
        // top-list action again.
        withState(viewModel) { state ->
            binding?.refreshLayout?.run {
                if (state.page != 1) autoLoadMore() else autoRefresh()
            }
        }
    }

    override fun onNewsAction(
        news: News, position: Int, from: String?,
    ) {
        // Preloading starts before routing; the detail route gets the id, source and rec id as
        // strings and the whole News as a parcelable.
        PreloadNewsManager.preloadNewsContent(news)
        ARouter.getInstance()
            .build("/news/detail")
            .withString("extra_news_id", news.newsId)
            .withString("extra_from", from)
            .withString("extra_rec_id", news.recId)
            .withParcelable("extra_news", news)
            .navigation()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Detail preload work is stopped whenever the list comes back to the front.
        NewsPreloadWorker.stopNewsDetailPreloadWorks()

        // This registers again on every resume with this fragment as lifecycle owner;
        // FragmentManager keeps one listener per key, so the newest one replaces the earlier one.
        parentFragmentManager.setFragmentResultListener("key_news_refresh", this) { requestKey, _ ->
            if (requestKey != "key_news_refresh") {
                return@setFragmentResultListener
            }

            scrollListToTop()
        }

        // Fragment.isVisible is true only when the fragment is added, not hidden and its view is
        // attached and shown, so hidden tabs show neither the dialog nor the welfare view.
        if (isVisible) {
            if (!NetworkUtils.isNetWorkConnected(requireContext()) && !networkDialog.isShown()) {
                networkDialog.show2(childFragmentManager)
            }
            taskService.showWelfare(childFragmentManager)
        }
    }

    override fun onStop() {
        super.onStop()
        // Ends any running indicator so it is not left spinning when the fragment comes back; the
        // two preload tags started for this list are cancelled too.
        binding?.refreshLayout?.run {
            finishRefresh()
            finishLoadMore()
        }
        NewsPreloadWorker.cancelPreload("news_list")
        NewsPreloadWorker.cancelPreload("news_top_story")
    }

    override fun createBinding(view: View): NewsCategoryBinding = NewsCategoryBinding.bind(view)

    override fun getLayoutId(): Int = R.layout.fragment_news_category

    override fun onContentInflated() {
        arguments?.getBoolean("key_news_region")
        category =
            arguments?.getString("key_news_category") ?: ""
    }

    override fun onBindingReady() {
        binding?.run {
            errorRetry.setOnClickListener {
                loadNewsAndAds()
            }
        }
        // Top stories use one fixed delegate; each News row chooses one of the five delegates from
        // its own itemType through the linker.
        newsAdapter.run {
            register(TopStoriesItem::class.java, NewsTopStoriesDelegate(this@NewsCategoryListFragment))
            register(News::class).to(
                OnlyTitleDelegate(listener = this@NewsCategoryListFragment),
                RightSmallImageDelegate(listener = this@NewsCategoryListFragment),
                NewsCardDelegate(listener = this@NewsCategoryListFragment),
                NewsBigImageDelegate(listener = this@NewsCategoryListFragment),
                HeadlineImageTitleDelegate(listener = this@NewsCategoryListFragment)
            ).withLinker { _, news -> news.itemType }
            val layoutManager =
                LinearLayoutManager(requireContext()).apply {
                    recycleChildrenOnDetach = true
                }

            // Remote value when positive, otherwise 2; the configured countries always use type 1.
            var adType =
                if (AdRemoteConfig.nativeAdNewsListDefaultAdType > 0) {
                    AdRemoteConfig.nativeAdNewsListDefaultAdType
                } else {
                    2
                }
            // The loop stops at the first listed country that equals the current country, so one
            // match is enough to force type 1 over the remote or default value.
            for (country in AdRemoteConfig.adMediumNativeAdTypeCountries) {
                if (country == AppLocalConfigManager.currentCountryLang.country) {
                    adType = 1
                    break
                }
            }

            // Headline categories skip this block, so adManager is not set here and no ad rows are
            // added to them. Because of this, category must already be set before this method
            // runs.
            if (!ContentParser.isHeadlinesCategory(category)) {
                adapterManager =
                    DefaultAdManager(
                        adSpec = AdViewTypeSpec(R.layout.layout_ad_news_list, NewsCategoryListFragmentInitRecyclerViewClosure3(java.util.concurrent.atomic.AtomicReference(adType)))
                    )
                adManager = adapterManager
            }
            binding?.run outer@{
                recyclerView.run {
                    this.layoutManager = layoutManager
                    adapter = newsAdapter
                    if (recycledViewPool != null) {
                        recycledViewPool
                    }
                    // Forty off-screen views stay cached before they go back to the pool, and
                    // fixed size tells RecyclerView that adapter changes do not resize it.
                    setItemViewCacheSize(40)
                    setDrawingCacheEnabled(true)
                    setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH)
                    setHasFixedSize(true)
                    // doOnLayout runs the action at once if the refresh layout is already laid
                    // out, and otherwise once after its next layout pass.
                    refreshLayout.doOnLayout { HeightSyncRunnable(this, this@outer).run() }
                }
            }

            val scrollListener =
                NewsScrollListener(fragment = this@NewsCategoryListFragment).apply {
                    itemCount = 12
                }
            binding?.recyclerView?.addOnScrollListener(scrollListener)
            binding?.run {
                // The header has to be pulled to 0.8 of its trigger height before a refresh
                // starts.
                refreshLayout.setHeaderTriggerRate(0.8f)
                refreshLayout.setEnableAutoLoadMore(true)
                refreshLayout.setOnRefreshListener(
                    object : OnRefreshListener {
                        override fun onRefresh(layout: RefreshLayout) {
                            // Stopping the fling first keeps the list from scrolling while the new
                            // top list is being loaded.
                            recyclerView.stopScroll()
                            val categoryParam =
                                if (category == ContentParser.newsForYouTitle) "" else category
                            // A refresh sends only the headline or top-list action; the list
                            // action sent by loadNewsAndAds is not sent again here.
                            when {
                                ContentParser.isHeadlinesCategory(categoryParam) ->
                                    viewModel.dispatch(NewsCategoryAction.GetHeadlineList("", 1, true, false))
                                categoryParam == "" ->
                                    viewModel.dispatch(NewsCategoryAction.GetForYouTopList(useCache = false))
                                else ->
                                    viewModel.dispatch(NewsCategoryAction.GetNewsCategoryTopList(categoryParam, false))
                            }
                        }
                    }
                )
                refreshLayout.setOnRefreshLoadMoreListener(NewsCategoryListFragmentInitRefreshClosure1x1(this, this@NewsCategoryListFragment))
            }
        }
    }

    /**
     * The first load waits until the page is first shown, so tabs the user never opens send no
     * requests.
     */
    override fun onFirstVisibilityChanged(visible: Boolean) {
        if (visible) {
            loadNewsAndAds()
        }
    }

    override fun observeViewEvents() {
        // The delivery key includes this fragment's toString, so each instance has its own
        // unique-only subscription.
        viewModel.onEach(
            NewsState::isDataChanged,
            NewsState::news,
            deliveryMode = UniqueOnly("news_list_category_data_$this"),
        ) { isSuccess, list ->
            if (isSuccess) {
                list.size
                withState(viewModel) {
                    NewsCategoryListFragmentObserveViewEventsClosure3x1(list, this@NewsCategoryListFragment)(it)
                    binding?.progress?.isVisible = false
                }
            }
        }

        viewModel.onEach(
            NewsState::isError,
            deliveryMode = UniqueOnly("news_list_category_error_$this"),
        ) { isError ->
            if (isError) {
                // On error the timing started in loadNewsAndAds is ended and both indicators
                // close. Retry replaces the spinner only when no news is shown, so a failed page
                // does not hide rows that are already loaded.
                binding?.run {
                    AppPrefs.Timing.endTiming("news_list")
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    withState(viewModel) { state ->
                        if (state.news.isEmpty()) {
                            progress.isVisible = false
                            retry.isVisible = true
                        }
                    }
                }
            }
        }

        viewModel.onEach(
            NewsState::isFinish,
            deliveryMode = UniqueOnly("news_list_category_finish_$this"),
        ) { isFinish ->
            if (isFinish) {
                binding?.run {
                    AppPrefs.Timing.endTiming("news_list")
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }
            }
        }

        // Follows the state's hasMore flag, so the load-more footer stops once the view model
        // reports no further pages.
        viewModel.onEach(
            NewsState::hasMore,
            deliveryMode = UniqueOnly("news_category_more_$this"),
        ) { enable ->
            binding?.refreshLayout?.setEnableLoadMore(enable)
        }
    }

    private fun scrollListToTop() {
        binding?.run {
            // The layout manager is set in onBindingReady, so this cast depends on that setup
            // having run first.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(0, 0)
            // The posted call scrolls once more after the next frame, so the list still ends at
            // the top if a layout pass was pending during the first scroll.
            recyclerView.post { recyclerView.scrollToPosition(0) }
        }
    }

    /**
     * The list is loaded only while the state holds no news; otherwise this call just scrolls back
     * to the top. The timing started here is ended by the error or finish observer.
     */
    private fun loadNewsAndAds() {
        withState(viewModel) {
            if (it.news.isEmpty()) {
                binding?.run {
                    progress.isVisible = true
                    progress.playAnimation()
                    retry.gone()
                    AppPrefs.Timing.startTiming("news_list")
                    var categoryParam = category
                    if (categoryParam == ContentParser.newsForYouTitle) {
                        categoryParam = ""
                    }
                    if (ContentParser.isHeadlinesCategory(categoryParam)) {
                        viewModel.run {
                            dispatch(
                                NewsCategoryAction.GetHeadlineList("", 1, true, false),
                            )
                        }
                    } else {
                        // For-you sends its top list without cache and then the list action; a
                        // named category sends its top list and then the paged list for that
                        // category.
                        if (categoryParam == "") {
                            viewModel.dispatch(
                                NewsCategoryAction.GetForYouTopList(useCache = false),
                            )
                            viewModel.dispatch(NewsCategoryAction.GetLoadForYouList())
                        } else {
                            viewModel.dispatch(
                                NewsCategoryAction.GetNewsCategoryTopList(categoryParam, false),
                            )
                            viewModel.dispatch(
                                NewsCategoryAction.GetLoadNewsList(category = categoryParam),
                            )
                        }
                    }
                }
            } else {
                scrollListToTop()
            }
        }
    }
}
