package com.fenmero.framework.frame.mvi.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

open class MultiTypeListAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T> = ItemDiffCallback<T>(),
    private val flushOnEmpty: Boolean = true
) : MultiTypeAdapterBase() {

    /**
     * One pool shared by every list adapter instance, so diff work across all lists runs on at
     * most these threads.
     */
    companion object {
        /** The view type of ad rows; multitype numbers its own types from 0. */
        private const val AD_VIEW_TYPE = Int.MIN_VALUE

        // 限制一下线程池
        private val backgroundExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
            3,
            8,
            1L, TimeUnit.MINUTES,
            LinkedBlockingQueue<Runnable>()
        ).apply {
            // Lets even the 3 core threads exit after one idle minute, so the pool holds no
            // threads between diffs.
            allowCoreThreadTimeOut(true)
        }
    }

    /**
     * Mirrors the last submitted list. The differ gets a copy, so clearing this later cannot
     * change a diff in progress.
     */
    private val itemList = ArrayList<T>()
    /**
     * Counts submissions whose commit callback has not yet run. Raised before submitList and
     * lowered by CommitRunnable.
     */
    val pendingCommits = AtomicInteger()

    /**
     * Places native ad rows among the items, for lists that show ads: the first at the adapter
     * position its first value gives, then one after every run of items its second value gives,
     * each with an item after it. [items] keeps only the submitted items; adapter positions count
     * the ad rows too.
     */
    var adManager: ads.AdManager? = null

    private fun adRows(size: Int): Int {
        val manager = adManager ?: return 0
        val first = manager.getItemViewType()
        return if (size <= first) 0 else (size - first - 1) / manager.getItemSpanSize() + 1
    }

    private fun isAdRow(position: Int): Boolean {
        val manager = adManager ?: return false
        val offset = position - manager.getItemViewType()
        val step = manager.getItemSpanSize() + 1
        return offset >= 0 && offset % step == 0 && offset / step < adRows(differ.currentList.size)
    }

    /** The index in [items] of the item at this adapter position (not an ad row). */
    private fun itemIndex(position: Int): Int {
        val manager = adManager ?: return position
        val offset = position - manager.getItemViewType()
        return if (offset <= 0) position else position - (offset - 1) / (manager.getItemSpanSize() + 1) - 1
    }

    override fun getItemViewType(position: Int): Int =
        if (isAdRow(position)) AD_VIEW_TYPE else super.getItemViewType(itemIndex(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == AD_VIEW_TYPE) adManager!!.onCreateViewHolder(parent as RecyclerView)
        else super.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        if (isAdRow(position)) adManager!!.onBindViewHolder(holder, position)
        else super.onBindViewHolder(holder, itemIndex(position), payloads)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder.itemViewType == AD_VIEW_TYPE) adManager?.onViewAttached(holder) else super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder.itemViewType != AD_VIEW_TYPE) super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder.itemViewType == AD_VIEW_TYPE) adManager?.onViewRecycled(holder) else super.onViewRecycled(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        holder.itemViewType != AD_VIEW_TYPE && super.onFailedToRecycleView(holder)

    // AsyncListDiffer是一个diff异步计算的工具类
    private val differ by lazy {
        val differCallback = AdapterListUpdateCallback(this, flushOnEmpty)
        val differ = AsyncListDiffer<T>(
            differCallback,
            AsyncDifferConfig.Builder(diffCallback)
                .setBackgroundThreadExecutor(backgroundExecutor)
                .build()
        )
        differ.addListListener(differListener)
        differ
    }

    /**
     * Reads always come from the differ's committed list. Writes are dropped.
     */
    override var items: List<Any>
        get() = differ.currentList
        set(value) {
            // 数据由differ维护，忽略直接赋值
        }

    override fun getItemCount(): Int {
        return differ.currentList.size + adRows(differ.currentList.size)
    }

    /**
     * 监听更新后的改变
     */
    private val differListener = ListChangeListener<T>(this)

    fun getListSize() = itemList.size

    /**
     * The flushOnEmpty parameter shadows the constructor property. When true, the list is cleared
     * first and resubmitted with false once that commit lands, so this recurses only one level.
     * committed runs only after the second commit.
     */
    /** Hands the adapter a new list, diffed against the shown one; the name the screens call. */
    fun submitInternal(list: List<T>) = submitList(list)

    fun submitList(list: List<T>, flushOnEmpty : Boolean = false , committed: () -> Unit = {}) {
        if (flushOnEmpty) {
            itemList.clear()
            // 先清空，再提交新列表
            differ.submitList(null) {
                submitList(list, false, committed)
            }
        } else {
            itemList.clear()
            itemList.addAll(list)
            val now = System.currentTimeMillis()
            pendingCommits.incrementAndGet()
            // toList() hands the background diff a snapshot that is independent of itemList.
            differ.submitList(itemList.toList()) {
                CommitRunnable(committed, this, now).run()
            }
        }
    }
}
