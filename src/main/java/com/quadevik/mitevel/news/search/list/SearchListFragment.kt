/*
 * Hosts a search screen with one query box over a ViewPager2 of an articles page and, when
 * enabled, a video page. The search button and the keyboard action both call performSearch, which
 * stores the text in searchText, sends it to the visible page and hides the keyboard. The adapter
 * gives each page the stored searchText as its argument when it builds that page. Each page switch
 * publishes a fragment result with the position and the current text.
 */
package com.quadevik.mitevel.news.search.list

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.model.FeatureSwitches
import com.fenmero.framework.frame.utils.ViewClickHelper.throttleClick
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.news.search.list.articles.ArticlesFragment
import com.quadevik.mitevel.news.search.list.video.VideoSearchFragment
import kd.SearchListBinding
import tabs.BaseFragmentStateAdapter

class SearchListFragment : BaseFragment<SearchListBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
        @JvmStatic
        fun performSearch(fragment: SearchListFragment, s: String) {
            with(fragment) {
                searchText = s
                when (binding.viewPager.currentItem) {
                    0 -> {
                        articlesFragment.binding.refreshLayout.autoRefresh()
                        articlesFragment.viewModel.handleAction(SearchAction.BindSearch(s))
                        articlesFragment.viewModel.handleAction(SearchAction.Refresh)
                    }
                    else -> {
                        videoSearchFragment.binding.refreshLayout.autoRefresh()
                        videoSearchFragment.viewModel.dispatch(SearchAction.BindSearch(s))
                        videoSearchFragment.viewModel.dispatch(SearchAction.Refresh)
                    }
                }
                (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    (requireActivity().currentFocus ?: View(requireActivity())).windowToken,
                    0
                )
            }
        }
    }

    /**
     * Reuses a child already registered under tag f0, otherwise creates one; the adapter returns
     * this same instance for page 0.
     */
    val articlesFragment: ArticlesFragment by lazy {
        childFragmentManager.findFragmentByTag("f0") as? ArticlesFragment ?: ArticlesFragment()
    }
    /**
     * Same lookup for the video page, under tag f1.
     */
    val videoSearchFragment: VideoSearchFragment by lazy {
        childFragmentManager.findFragmentByTag("f1") as? VideoSearchFragment ?: VideoSearchFragment()
    }
    /**
     * Read by the adapter when it creates a page, so only a value set before then reaches that
     * page's arguments.
     */
    var searchText: String? = null
    private lateinit var pageAdapter: PageAdapter


    /**
     * Page 0 publishes under key_tab_news_click and any other page under key_tab_video_click, both
     * carrying the position and the box's current text.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when (position) {
                DEFAULT_POSITION -> {
                    childFragmentManager.setFragmentResult("key_tab_news_click", Bundle().apply {
                            putInt("position", position)
                            putString("search", binding.edit.text.toString())
                        })
                }
                else -> {
                    childFragmentManager.setFragmentResult("key_tab_video_click", Bundle().apply {
                            putInt("position", position)
                            putString("search", binding.edit.text.toString())
                        })
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in initView.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun initView() {
        applyImmerseLayout(requireActivity().window, binding.topBar)

        // Closes the whole activity, not just this fragment.
        binding.backIv.throttleClick(viewLifecycleOwner) {
            requireActivity().finish()
        }
        pageAdapter = PageAdapter()
        binding.viewPager.adapter = pageAdapter

        binding.searchTv.throttleClick(viewLifecycleOwner) {
            val s = binding.edit.text.toString()
            // Blank input, including whitespace-only text, is ignored.
            if (s.trim().isEmpty()) return@throttleClick
            performSearch(this@SearchListFragment, s)
        }

        // The initial query fills both searchText and the edit box before the pager builds its
        // pages.
        searchText = requireArguments().getString("extra_search")
        requireArguments().getString("extra_from")
        binding.edit.setText(searchText)
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        // Keeps both pages alive off screen, so switching tabs does not destroy the other one.
        binding.viewPager.offscreenPageLimit = 2

        binding.tabLayout.setupWithViewPager(binding.viewPager, pageAdapter)

        binding.edit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 处理软键盘上的动作按钮点击事件
                val s = binding.edit.text.toString()
                // Only empty text is rejected here, so whitespace-only text still searches.
                // Returning false leaves the action to default handling.
                if (s.isEmpty()) return false
                performSearch(this@SearchListFragment, s)
                return true // 消费事件，防止其他处理程序再次处理
            }
        })

        childFragmentManager.setFragmentResultListener("key_switch_tab", this) { requestKey, result ->
            when (requestKey) {
                "key_switch_tab" -> {
                    // Another fragment can send key_switch_tab to return to the articles tab; the
                    // switch happens after 300 ms.
                    binding.viewPager.postDelayed({
                        binding.viewPager.currentItem = DEFAULT_POSITION
                    }, 300L)
                }

                else -> {}
            }
        }
        childFragmentManager
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchListBinding {
        return SearchListBinding.inflate(inflater, container, false)
    }

    inner class PageAdapter :
        BaseFragmentStateAdapter(this@SearchListFragment) {
        override fun getItemCount(): Int {
            // One page (articles) when video search is off, two otherwise.
            return if (FeatureSwitches.isVideoSearchEnabled()) 2 else 1
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    articlesFragment.apply {
                        // With a query, passes it under mavericks:arg; with none, the page gets
                        // null arguments.
                        arguments = if (searchText == null) null else
                            Bundle().apply {
                                putSerializable(
                                    "mavericks:arg", searchText
                                )
                            }
                    }
                }

                else -> {
                    videoSearchFragment.apply {
                        arguments = if (searchText == null) null else
                            Bundle().apply {
                                putSerializable(
                                    "mavericks:arg", searchText
                                )
                            }
                    }
                }
            }
        }

        override fun getPageTitle(position: Int): String {
            // Position 0 is titled articles; every other position is titled video.
            return if (position == 0) getString(R.string.search_articles) else
                getString(R.string.search_video)
        }
    }
}
