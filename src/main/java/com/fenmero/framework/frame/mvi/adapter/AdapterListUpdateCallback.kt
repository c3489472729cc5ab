package com.fenmero.framework.frame.mvi.adapter

import androidx.recyclerview.widget.ListUpdateCallback

class AdapterListUpdateCallback<T : Any>(
    private val adapter: MultiTypeListAdapter<T>,
    private val flushOnEmpty : Boolean
) : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) {
        val now = System.currentTimeMillis()
        // Ad rows move the adapter positions, so a list with ads is redrawn whole.
        if (adapter.adManager != null) return adapter.notifyDataSetChanged()
        adapter.notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        val now = System.currentTimeMillis()
        if (adapter.adManager != null) return adapter.notifyDataSetChanged()
        // With flushOnEmpty, a removal that leaves the adapter with no items triggers a full
        // refresh instead of a range notice.
        if (flushOnEmpty && adapter.itemCount == 0) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyItemRangeRemoved(position, count)
        }
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        val now = System.currentTimeMillis()
        if (adapter.adManager != null) return adapter.notifyDataSetChanged()
        // With flushOnEmpty, a move while the adapter reports no items triggers a full refresh.
        if (flushOnEmpty && adapter.itemCount == 0) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyItemMoved(fromPosition, toPosition)
        }
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        val now = System.currentTimeMillis()
        if (adapter.adManager != null) return adapter.notifyDataSetChanged()
        if (flushOnEmpty && count == adapter.itemCount) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyItemRangeChanged(position, count, payload)
        }
    }

}
