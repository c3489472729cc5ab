/*
 * Shows the user's favorited news as a paged list with pull-to-refresh and load-more, and swaps in
 * an empty-state view when there are no items. initView registers the item delegates and the
 * refresh listeners. onResume requests page 1 each time the fragment comes back. observeViewEvents
 * subscribes to the view model's news, hasMore and isRequest state fields. Every load goes through
 * viewModel.getNewsList with a page number, and its results come back only through those
 * subscriptions. Tapping an item opens the news detail route.
 */
package com.quadevik.mitevel.news.favorites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import bindings.FavoritesListBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.ui.CommonEmptyErrorView
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.NewsDiffCallback
import com.quadevik.mitevel.news.main.NewsItemListener
import com.quadevik.mitevel.news.main.delegate.OnlyTitleDelegate
import com.quadevik.mitevel.news.main.delegate.RightSmallImageDelegate
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import router.RouterHelper
import diff.DiffItem

class FavoritesListFragment : BaseFragment<FavoritesListBinding>(), NewsItemListener {

    val viewModel: FavoritesNewsViewModel by fragmentViewModel()

    /**
     * Created with the fragment, so the delegates are registered on it later in initView;
     * NewsDiffCallback compares items when a new list is submitted.
     */
    val adapter = MultiTypeListAdapter<Any>(NewsDiffCallback())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FavoritesListBinding {
        return FavoritesListBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        val window = requireActivity().window
        with(binding as FavoritesListBinding) {
            applyImmerseLayout(this@FavoritesListFragment, window, topBar)
            backIv.setThrottledClickListener {
                requireActivity().finish()
            }
            // The linker picks a delegate for each item: a null or empty imageUrl gets the
            // title-only layout, and any other value gets the right-small-image layout.
            adapter.register(News::class)
                .to(OnlyTitleDelegate(this@FavoritesListFragment), RightSmallImageDelegate(this@FavoritesListFragment))
                .withKotlinClassLinker { _, news -> if (news.imageUrl.isNullOrEmpty()) OnlyTitleDelegate::class else RightSmallImageDelegate::class }

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter

            // setup refresh layout
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Reads the current page from state and asks for the next one, so a state page
                    // of 3 requests page 4.
                    withState(viewModel) {
                        viewModel.getNewsList(it.page + 1)
                    }
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.getNewsList(1)
                }
            })

            // The runnable runs once, just before the recycler view's next draw, when layout has
            // already given it a size.
            OneShotPreDrawListener.add(recyclerView, AdjustListHeightRunnable(recyclerView, this@FavoritesListFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the list is loaded when the screen opens
        // and reloaded from page 1 whenever the user returns to it.
        viewModel.getNewsList(1)
    }

    override fun observeViewEvents() {
        viewModel.onEach(FavoritesNewsViewState::news) { news: List<News> ->
            with(binding as FavoritesListBinding) {
                // An empty list makes the refresh layout INVISIBLE, so it keeps its space, and the
                // empty view takes its place; pulling and load-more can't be used until a load
                // returns items.
                if (news.isEmpty()) {
                    refreshLayout.visibility = View.INVISIBLE
                    emptyErrorView.visibility = View.VISIBLE
                    emptyErrorView.setImageSize(120f, 103f)
                    emptyErrorView.setErrorTextStyle(30f, 20f, R.color.color_black)
                    CommonEmptyErrorView.setEmptyState(emptyErrorView, R.mipmap.ic_common_list_empty, R.string.favorites_list_empty)
                } else {
                    refreshLayout.visibility = View.VISIBLE
                    emptyErrorView.visibility = View.GONE
                    // The state's list is copied into a new ArrayList before submitting, so the
                    // adapter gets its own list instance.
                    val diffableItemList = ArrayList<News>()
                    diffableItemList.addAll(news)
                    adapter.submitList(diffableItemList)
                }
            }
        }
        viewModel.onEach(FavoritesNewsViewState::hasMore) {
            with(binding as FavoritesListBinding) {
                // When hasMore is false, the load-more gesture is turned off.
                refreshLayout.setEnableLoadMore(it)
            }
        }

        viewModel.onEach(FavoritesNewsViewState::isRequest) {
            with(binding as FavoritesListBinding) {
                // Runs on every change of isRequest, whatever its value, and ends both the refresh
                // and load-more indicators.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        }
    }

    override fun onNewsAction(news: News, position: Int, from: String?) {
        // Passes the id, the favorites source tag, the rec id and the whole parcelable News;
        // position and from are not used.
        RouterHelper
            .getInstance().build("/news/detail")
            .withString("extra_news_id", news.newsId)
            .withString("extra_from", RecommendFeedbackStatEvent.From.FAV.value)
            .withString("extra_rec_id", news.recId)
            .withParcelable("extra_news", news)
            .navigation()
    }
}
