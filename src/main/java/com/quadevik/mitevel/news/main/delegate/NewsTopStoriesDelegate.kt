/*
 * Binds the top-stories block of the news list. The block has a horizontal RecyclerView fed by an
 * inner MultiTypeAdapter that draws each News with NewsImageTitleBinder, a swipe hint arrow and a
 * more button. Each bind replaces the inner list and decides from a per-country-language flag in
 * NewsCategoryLocalSource whether to play the arrow. It then installs a
 * NewsTopStoriesScrollListener, which can also set that flag and hide the arrow.
 */
package com.quadevik.mitevel.news.main.delegate

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.TopStoriesBinding
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.R
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.NewsItemListener
import com.quadevik.mitevel.news.repository.NewsCategoryLocalSource
import items.TopStoriesItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsTopStoriesDelegate(listener: NewsItemListener) :
    ItemViewBinder<TopStoriesItem, RecyclerView.ViewHolder>() {

    /**
     * There is one adapter per delegate instance, so every block this delegate binds shares it.
     * Its items are replaced on each bind.
     */
    val storiesAdapter = MultiTypeAdapter().apply {
        register(News::class.java, NewsImageTitleBinder(listener))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TopStoriesItem) {
        val itemHolder = holder as BindingViewHolder<TopStoriesBinding>
        val topStoriesItem = item as TopStoriesItem
        itemHolder.binding.apply {

            topStoriesItem.newsList?.let { list ->
                with(newsTopStoriesRecycler) {
                    // A null layoutManager marks a recycler that has not been set up yet. The
                    // adapter and the horizontal layout are attached once, and later binds only
                    // swap items.
                    if (layoutManager == null) {
                        isNestedScrollingEnabled = true
                        adapter = this@NewsTopStoriesDelegate.storiesAdapter
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
                            initialPrefetchItemCount = 2
                        }
                    }
                    this@NewsTopStoriesDelegate.storiesAdapter.items = list

                    // The whole strip is redrawn because the list is replaced wholesale, with no
                    // diff.
                    this@NewsTopStoriesDelegate.storiesAdapter.notifyDataSetChanged()
                }
            }

            //读取本地缓存，如果缓存有记录用户已经知道滑动的提示，就不展示提示动画了
            val currentKey = AppLocalConfigManager.currentCountryLang.run {
                "${country}_$lang"
            }
            // The key joins country and language with an underscore, for example DE and de give
            // DE_de. This way the hint flag is stored per locale.
            val listener = NewsTopStoriesScrollListener(topStoriesItem, itemHolder, currentKey)
            val localData = NewsCategoryLocalSource(currentKey)
            if (localData.knownTopNewsLeftScroll) {
                leftArrow.pauseAnimation()
                leftArrow.hide()
            } else {
                //动画首次展示
                leftArrow.playAnimation()
                leftArrow.show()
                // The flag is written right after the first show. The arrow therefore plays on
                // this bind and is hidden on later binds with the same key.
                CoroutineScope(Dispatchers.Main).launch {
                    NewsCategoryLocalSource(currentKey).knownTopNewsLeftScroll = true
                }
            }
            // Clearing first keeps only one scroll listener on the recycler when the holder is
            // bound again.
            newsTopStoriesRecycler.clearOnScrollListeners()
            newsTopStoriesRecycler.addOnScrollListener(listener)
            tvMore.setOnClickListener {
                topStoriesItem.onMoreClick?.invoke()
            }

        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_news_list_top_stories, parent, false)
        val bind = TopStoriesBinding.bind(view)
        return BindingViewHolder(bind)
    }
}
