package recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener for feed lists: each time the list comes to rest it hands the adapter positions
 * of the rows then on screen to [onIdleItemsVisible]. Lists without a LinearLayoutManager, or
 * with no row visible, report nothing.
 */
open class RecyclerViewListener : RecyclerView.OnScrollListener() {

    /** The positions, first to last, of the rows visible when scrolling stopped. */
    open fun onIdleItemsVisible(items: List<Int>) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last < first) return
        onIdleItemsVisible((first..last).toList())
    }
}
