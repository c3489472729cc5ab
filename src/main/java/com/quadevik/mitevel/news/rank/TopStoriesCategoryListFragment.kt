/*
 * Shows the news list for one top-stories category, where the category string is injected by
 * ARouter and passed to the view model on every load. Pull-to-refresh and the retry view both
 * request that category; results come back through the view model state and are rendered by a
 * multi-type adapter that picks a delegate per News item. The subscriptions in observeViewEvents
 * hide the progress animation, show retry only for an empty list with an error, toggle load-more
 * from hasMore and end the refresh gestures once a request finishes. Tapping a row preloads its
 * content, opens the detail route and reports a click.
 */
package com.quadevik.mitevel.news.rank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.airbnb.mvrx.RedeliverOnStart
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.NewsItemListener
import com.quadevik.mitevel.news.main.NewsDiffCallback
import com.quadevik.mitevel.news.main.delegate.HeadlineImageTitleDelegate
import com.quadevik.mitevel.news.main.delegate.NewsBigImageDelegate
import com.quadevik.mitevel.news.main.delegate.NewsCardDelegate
import com.quadevik.mitevel.news.main.delegate.OnlyTitleDelegate
import com.quadevik.mitevel.news.main.delegate.RightSmallImageDelegate
import com.quadevik.mitevel.news.preload.PreloadNewsManager
import com.quadevik.mitevel.news.rank.TopStoriesCategoryEvent.GetTopStoriesCategoryNews
import com.quadevik.mitevel.news.stat.NewsStatEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import databinding.FragmentTopStoriesCategoryListBinding
import diff.DiffItem
import recycler.RecyclerViewListener

class TopStoriesCategoryListFragment: BaseFragment<FragmentTopStoriesCategoryListBinding>(),NewsItemListener {
    /**
     * Filled by ARouter under the key extra_category; while it is null, onRefresh and reload issue
     * no request.
     */
    @Autowired (name = "extra_category")@JvmField var category: String? = null
    private val viewModel: TopStoriesCategoryViewModel by fragmentViewModel()
    /**
     * Submitted lists are diffed with NewsDiffCallback; only News is registered, so other item
     * types have no delegate.
     */
    private val adapter: MultiTypeListAdapter<Any> = MultiTypeListAdapter(NewsDiffCallback())

    override fun onNewsAction(news: News, position: Int, from: String?) {
        // Content preload is requested before navigating, and the news id is passed both as the
        // news id and as extra_rec_id.
        PreloadNewsManager.preloadNewsContent(news)
        ARouter.getInstance().build("/news/detail")
            .withString("extra_news_id", news.newsId)
            .withString("extra_from", RecommendFeedbackStatEvent.From.TOP_STORIES.value)
            .withString("extra_rec_id", news.newsId)
            .withParcelable("extra_news", news).navigation()
        // The click stat carries the news id and the adapter position of the tapped row.
        NewsStatEvent(CommonEventValue.Action.CLICK).apply {
            newsIdKey.value = news.newsId
            positionKey.value = position
        }.report()
    }
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentTopStoriesCategoryListBinding {
        return FragmentTopStoriesCategoryListBinding.inflate(inflater,parent,false)
    }

    override fun initView() {
        applyImmerseLayout(requireActivity().window,binding.topBar)
        // With the SmartRefreshLayout drag rate at 0.6, the content moves 0.6 of the finger's drag
        // distance.
        binding.refreshLayout.setDragRate(.6f)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // On an empty list the centre progress and retry views are cleared, so the refresh
                // header is the only loading indicator.
                if (adapter.itemCount <= 0) {
                    binding.retry.hide()
                    binding.progress.cancelAnimation()
                    binding.progress.hide()
                }
                category?.let {
                    viewModel.loadTopStoriesCategoryNews(GetTopStoriesCategoryNews(category = it))
                }
            }
        })
        // the linker picks one of these delegates for each news item
        adapter.register(News::class).to(
            OnlyTitleDelegate(this@TopStoriesCategoryListFragment),
            RightSmallImageDelegate(this@TopStoriesCategoryListFragment),
            NewsCardDelegate(this@TopStoriesCategoryListFragment),
            NewsBigImageDelegate(this@TopStoriesCategoryListFragment),
            HeadlineImageTitleDelegate(this@TopStoriesCategoryListFragment)
        ).withKotlinClassLinker(TopStoriesCategoryListFragmentInitViewClosure2)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        val scrollListener = object : RecyclerViewListener() {
            // The rows on screen when the list rests are preloaded.
            override fun onIdleItemsVisible(items: List<Int>) {
                withState(viewModel, TopStoriesCategoryListFragmentInitViewScrollListenerOnIdleItemsVisibleClosure1x1(items))
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    /** The first load, once the list observes its view model; the retry view loads again. */
    override fun loadData(refresh: Boolean) {
        binding.retry.setOnClickListener { reload(true) }
        reload(false)
    }

    fun reload(isClick: Boolean) {
        // The progress view stays visible until the error subscription sees a non-null isError, or
        // the news subscription gets a non-empty list.
        binding.progress.show()
        binding.progress.playAnimation()
        binding.retry.hide()
        category?.let { viewModel.loadTopStoriesCategoryNews(GetTopStoriesCategoryNews(category = it)) }
    }
    override fun observeViewEvents() {
        // The key includes this fragment's toString, so each fragment instance gets its own unique
        // subscription id.
        viewModel.onEach(TopStoriesCategoryState::news, UniqueOnly("top_stories_refresh_${this}")) {
            // The news is copied into a new list before it is handed to submitList.
            val tempList: MutableList<News> = mutableListOf()
            for (it in it) {
                tempList.add(it)
            }
            // once news arrived, the loading and retry views are no longer needed
            if (tempList.isNotEmpty()) {
                binding.retry.hide()
                binding.progress.cancelAnimation()
                binding.progress.hide()
            }
            adapter.submitList(tempList)
        }
        // The lambda's adsEnd is isError and its hasMore is errorChange; also watching errorChange
        // reruns the block when that value changes even if isError does not. A null isError means
        // no result yet, so nothing changes. For example, an error with 0 items shows retry, while
        // an error with 10 items keeps the list and hides retry.
        viewModel.onEach(TopStoriesCategoryState::isError, TopStoriesCategoryState::errorChange, RedeliverOnStart) { adsEnd, hasMore ->
            if (adsEnd != null) {
                binding.progress.cancelAnimation()
                binding.progress.hide()

                if (adapter.itemCount <= 0 && adsEnd) {
                    binding.retry.show()
                } else {
                    binding.retry.hide()
                }
            }
        }
        viewModel.onEach(TopStoriesCategoryState::hasMore, UniqueOnly("top_stories_category_more_${this}")) {
            // hasMore turns the load-more footer on or off.
            binding.refreshLayout.setEnableLoadMore(it)
        }
        viewModel.onEach(TopStoriesCategoryState::isRequest, UniqueOnly("top_stories_category_is_request_${this}")){
            // Only an explicit false ends the gestures; null leaves any running refresh or
            // load-more animation as it is.
            if (it == false) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
    }
}
