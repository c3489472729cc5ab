package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of a vertical list on a LinearLayoutManager: reports the visible range on every
 * scroll, the first visible row once scrolling stops, and asks for more rows when the last visible
 * row comes within [threshold] rows of the end while scrolling down.
 */
abstract class ListScrollListener : RecyclerView.OnScrollListener() {

    /** How many rows before the end the next page is asked for. */
    var threshold = 0

    open fun onScrollChanged(recyclerView: RecyclerView, newState: Int) {}

    open fun onVisibleRangeChanged(firstVisiblePos: Int, endVisibleItemPos: Int) {}

    open fun onLoadMore() {}

    open fun onFirstVisibleItem(firstVisiblePos: Int) {}

    open fun onScrollStateChange(newState: Int, recyclerView: RecyclerView) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        onScrollChanged(recyclerView, newState)
        onScrollStateChange(newState, recyclerView)
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onFirstVisibleItem(manager.findFirstCompletelyVisibleItemPosition())
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        onVisibleRangeChanged(first, last)
        if (dy > 0 && last >= manager.itemCount - 1 - threshold) {
            onLoadMore()
        }
    }
}
