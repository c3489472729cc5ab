package app.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Callbacks for item selection, clearing, drop, swipe and recycling; onItemSwiped also receives a
 * position.
 */
interface RecyclerCallbacks {
    fun getCount():Int
    fun getMovementFlags():Int
    fun onItemSelected(viewHolder: RecyclerView.a0_2)
    fun onItemCleared(viewHolder: RecyclerView.a0_2)
    fun onItemDropped(viewHolder: RecyclerView.a0_2)
    fun onItemSwiped(viewHolder: RecyclerView.a0_2, position:Int)
    fun onItemRecycled(viewHolder: RecyclerView.a0_2)
    fun findViewHolder(recyclerView: RecyclerView):RecyclerView.a0_2?
}
