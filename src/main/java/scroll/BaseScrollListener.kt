package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list's scroll hooks: every scroll step, the positions on screen once the list comes
 * to rest, the load of the next page when fewer than [itemCount] items are left below the screen,
 * and each change of scroll state.
 */
open class BaseScrollListener : RecyclerView.OnScrollListener() {

    /** How many items before the end of the list the next page is asked for. */
    var itemCount = 5

    open fun onScrolled(recyclerView: RecyclerView, dy: Int) {}

    /** The adapter positions on screen (as Int), once the list is idle. */
    open fun onItemsVisible(v: ArrayList<*>) {}

    open fun onAutoLoadMore() {}

    open fun onGlideScrollState(newState: Int, recyclerView: RecyclerView) {}

    /** Right after the list asked for its next page. */
    open fun onListPreload() {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onScrolled(recyclerView, dy)
        if (dy <= 0) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val total = layoutManager.itemCount
        if (total > 0 && layoutManager.findLastVisibleItemPosition() >= total - 1 - itemCount) {
            onAutoLoadMore()
            onListPreload()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        onGlideScrollState(newState, recyclerView)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            if (first >= 0 && last >= first) {
                onItemsVisible(ArrayList((first..last).toList()))
            }
        }
    }
}
