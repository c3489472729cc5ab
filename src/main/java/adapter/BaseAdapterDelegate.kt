package adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate

/**
 * A MultiType delegate whose rows always live in a RecyclerView. Subclasses bind in bindItem; a
 * bind with payloads goes to bindItemWithPayloads, which rebinds fully unless overridden.
 */
abstract class BaseAdapterDelegate<T, VH : RecyclerView.ViewHolder> : ItemViewDelegate<T, VH>() {

    abstract fun createViewHolder(context: Context, parent: RecyclerView): VH

    abstract fun bindItem(holder: VH, item: T)

    open fun bindItemWithPayloads(holder: VH, item: T, payloads: List<Any>) {
        bindItem(holder, item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH =
        createViewHolder(context, parent as RecyclerView)

    override fun onBindViewHolder(holder: VH, item: T) {
        bindItem(holder, item)
    }

    override fun onBindViewHolder(holder: VH, item: T, payloads: List<Any>) {
        bindItemWithPayloads(holder, item, payloads)
    }
}
