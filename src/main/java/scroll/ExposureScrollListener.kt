package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal strip's hooks: the last position on screen at each scroll step, and the positions
 * shown (as Int) once the strip comes to rest.
 */
open class ExposureScrollListener : RecyclerView.OnScrollListener() {

    open fun onExposed(list: ArrayList<*>) {}

    open fun onScrolled(recyclerView: RecyclerView, position: Int) {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        onScrolled(recyclerView, layoutManager.findLastVisibleItemPosition())
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first >= 0 && last >= first) {
            onExposed(ArrayList((first..last).toList()))
        }
    }
}
