package app.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Callbacks for item selection, clearing, drop, swipe and recycling; onItemSwiped also receives a
 * position.
 */
interface RecyclerCallbacks {
    fun getCount():Int
    fun getMovementFlags():Int
    fun onItemSelected(viewHolder: RecyclerView.ViewHolder)
    fun onItemCleared(viewHolder: RecyclerView.ViewHolder)
    fun onItemDropped(viewHolder: RecyclerView.ViewHolder)
    fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, position:Int)
    fun onItemRecycled(viewHolder: RecyclerView.ViewHolder)
    fun findViewHolder(recyclerView: RecyclerView):RecyclerView.ViewHolder?
}
