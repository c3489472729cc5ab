/*
 * Shows the news search screen: one RecyclerView whose rows are rebuilt from view model state on
 * each invalidate, plus a text box, a search button and a back button. invalidate builds up to
 * four rows in a fixed order and submits them to a MultiTypeListAdapter. That adapter's row
 * delegates are registered in onViewsReady. Every user input becomes a SearchAction sent to the
 * view model: typed text, the hint topic, a tapped topic or a history word. Each search is tagged
 * with the source read from the hosting activity.
 */
package com.quadevik.mitevel.news.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.FragmentSearchBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.news.R
import com.quadevik.mitevel.news.export.data.DiscoverTopicList
import com.quadevik.mitevel.news.export.data.TrendingNewsList
import com.quadevik.mitevel.news.search.delegate.HistoryDiffCallback
import com.quadevik.mitevel.news.search.delegate.SearchAction
import com.quadevik.mitevel.news.search.delegate.SearchDiscoverDelegate
import com.quadevik.mitevel.news.search.delegate.SearchHistoryDelegate
import com.quadevik.mitevel.news.search.delegate.TrendingNewsPagerDelegate
import com.quadevik.mitevel.news.search.delegate.TrendingTitleDelegate
import diff.DiffItem
import model.SearchHeader
import model.SearchHistory

class SearchFragment : BaseFragment<FragmentSearchBinding>() {
    private val viewModel: SearchViewModel by fragmentViewModel()
    private val adapter = MultiTypeListAdapter<Any>(HistoryDiffCallback())
    /**
     * Holds the last trendingNews value that triggered a scroll to the top, and stays null until
     * trending news first arrives. It is compared by equality, so a new but equal list does not
     * scroll again.
     */
    private var lastTrendingNews: Any? = null

    companion object {
        /**
         * Reads fromSource from the hosting activity and gives null when the fragment sits in any
         * other activity. requireActivity throws if the fragment is not attached, so call this
         * only while attached.
         */
        fun getFromSource(fragment: SearchFragment): String? {
            return if (fragment.requireActivity() is SearchNewsActivity) {
                (fragment.requireActivity() as SearchNewsActivity).fromSource
            } else {
                null
            }
        }
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            val list = mutableListOf<DiffItem>()
            if (state.trendingNews.isNotEmpty()) {
                list.add(SearchHeader)
                list.add(TrendingNewsList(state.trendingNews))
                // Return the list to its top once new trending items are laid out
                if (state.trendingNews != lastTrendingNews) {
                    lastTrendingNews = state.trendingNews
                    // The posted block runs about 300 ms later, after submitList below has already
                    // been called for this state.
                    binding.recyclerView.postDelayed({
                        binding.recyclerView.scrollToPosition(0)
                    }, 300)
                }
            }
            if (state.discoverTopics.isNotEmpty())
                list.add(DiscoverTopicList(state.discoverTopics))
            if (state.history.isNotEmpty())
                list.add(SearchHistory(state.history))
            // With no dynamic topic the hint falls back to the fixed search title. Otherwise the
            // hint shows that topic, which the search button also uses when the box is empty.
            if (state.dynamicTopic.isEmpty()) {
                binding.edit.hint = getString(com.quadevik.mitevel.base.R.string.news_main_search_title)
            } else {
                binding.edit.hint = state.dynamicTopic
            }
            adapter.submitList(list)
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the view model for more data on every resume, including the first time the fragment
        // is shown.
        viewModel.handleAction(SearchAction.ShowMore)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchBinding {
        // Inflated with attachToRoot false, so the returned view is the layout root. It must be a
        // ConstraintLayout, or the cast at the return throws ClassCastException.
        val view = inflater.inflate(R.layout.fragment_search, container, false)

        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.back_iv
        val backIv = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatImageView?
        if (backIv != null) {
            missingId = R.id.edit
            val edit = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as EditText?
            if (edit != null) {
                missingId = R.id.recycler_view
                val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.search_cl
                    val searchCl = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as ConstraintLayout?
                    if (searchCl != null) {
                        missingId = R.id.search_iv
                        val searchIv = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as ImageView?
                        if (searchIv != null) {
                            missingId = R.id.search_tv
                            val searchTv = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                            if (searchTv != null) {
                                missingId = R.id.top_bar
                                val topBar = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as ConstraintLayout?
                                if (topBar != null) {
                                    return FragmentSearchBinding(
                                        view as ConstraintLayout,
                                        backIv, edit, recyclerView, searchTv, topBar
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId still holds that lookup's id.
        // For example, if recycler_view is absent the message names recycler_view, and the later
        // ids are never checked.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewsReady() {

        applyImmerseLayout(this, requireActivity().window, binding.topBar)
        binding.backIv.setThrottledClickListener {
            requireActivity().finish()
        }
        binding.searchTv.setThrottledClickListener {
            // Typed text wins. When the box is empty the search falls back to the dynamic topic
            // shown as the hint, and when both are empty the tap does nothing.
            val text = binding.edit.text.toString()
            if (text.isNotEmpty()) {
                viewModel.handleAction(SearchAction.Search(text, getFromSource(this)))
            } else {
                withState(viewModel) { state ->
                    if (state.dynamicTopic.isNotEmpty()) {
                        viewModel.handleAction(
                            SearchAction.Search(
                                state.dynamicTopic,
                                getFromSource(this)
                            )
                        )
                    }
                }
            }
        }
        binding.edit.setOnEditorActionListener { _, _, _ ->
            val text = binding.edit.text.toString()
            // Returning false for empty text leaves the editor action unhandled and sends no
            // search, while true marks it consumed. Any action id triggers this, since the
            // listener ignores its arguments.
            if (text.isEmpty()) false else {
                viewModel.handleAction(SearchAction.Search(text, getFromSource(this)))
                true
            }
        }

        // Each row class maps to one delegate, matching the item classes built in invalidate.
        // SearchHeader is registered by the class of its own object.
        adapter.register(SearchHeader.javaClass, TrendingTitleDelegate())
        adapter.register(TrendingNewsList::class.java, TrendingNewsPagerDelegate(this))
        adapter.register(
            DiscoverTopicList::class.java,
            SearchDiscoverDelegate { topic ->
                viewModel.handleAction(SearchAction.Search(topic, getFromSource(this)))
            })
        // The history delegate gets two callbacks: the first searches the given word again, and
        // the second sends DeleteHistory for that word.
        adapter.register(SearchHistory::class.java, SearchHistoryDelegate(requireContext(), { word ->
            viewModel.handleAction(SearchAction.Search(word, getFromSource(this)))
        }, { word ->
            viewModel.handleAction(SearchAction.DeleteHistory(word))
        }))

        // Attached only after all four row types are registered.
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Sends Retry, Dismiss and ClearHistory in that order on every visibility change; the
        // visible flag is not read.
        viewModel.handleAction(SearchAction.Retry)
        viewModel.handleAction(SearchAction.Dismiss)
        viewModel.handleAction(SearchAction.ClearHistory)
    }
}
