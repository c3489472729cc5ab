package app.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Callbacks for item selection, clearing, drop, swipe and recycling; onItemSwiped also receives a
 * position. They are the calls of [ads.AdManager] under other names, in the same order, and answer
 * for them.
 */
interface RecyclerCallbacks : ads.AdManager {
    override fun getItemViewType() = getCount()
    override fun getItemSpanSize() = getMovementFlags()
    override fun onViewAttached(holder: RecyclerView.ViewHolder) = onItemSelected(holder)
    override fun onPageVisible(holder: RecyclerView.ViewHolder) = onItemCleared(holder)
    override fun onPageInvisible(holder: RecyclerView.ViewHolder) = onItemDropped(holder)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onItemSwiped(holder, position)
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = onItemRecycled(holder)
    override fun onCreateViewHolder(parent: RecyclerView) = findViewHolder(parent)!!

    fun getCount():Int
    fun getMovementFlags():Int
    fun onItemSelected(viewHolder: RecyclerView.ViewHolder)
    fun onItemCleared(viewHolder: RecyclerView.ViewHolder)
    fun onItemDropped(viewHolder: RecyclerView.ViewHolder)
    fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, position:Int)
    fun onItemRecycled(viewHolder: RecyclerView.ViewHolder)
    fun findViewHolder(recyclerView: RecyclerView):RecyclerView.ViewHolder?
}
