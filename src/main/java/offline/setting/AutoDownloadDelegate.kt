/*
 * Renders the auto-download row of a multitype list as a switch and reports user toggles to the
 * AutoDownloadListener. A full bind sets the switch from item.open and installs the click
 * listener. A partial bind with a true payload only moves the switch and leaves the existing
 * listener in place.
 */
package offline.setting

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bindings.AutoDownloadItemBinding
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.news.offline.setting.AutoDownloadData

class AutoDownloadDelegate(val callback: AutoDownloadListener) :
    com.drakeet.multitype.ItemViewDelegate<AutoDownloadData, BindingViewHolder<AutoDownloadItemBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<AutoDownloadItemBinding> {
        // The binding is inflated with attachToParent false because the RecyclerView attaches the
        // row itself.
        return BindingViewHolder(
            AutoDownloadItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
    override fun onBindViewHolder(
        holder: BindingViewHolder<AutoDownloadItemBinding>,
        item: AutoDownloadData
    ) {
        bindAutoDownload(holder, item)
    }
    /**
     * Payloads that are non-empty but whose first entry is not true change nothing.
     */
    override fun onBindViewHolder(
        holder: BindingViewHolder<AutoDownloadItemBinding>,
        item: AutoDownloadData,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            bindAutoDownload(holder, item)
        } else if (payloads[0] == true) {
            holder.binding.switchRow.isChecked = item.open
        }
    }
    /**
     * Each full bind replaces the previous click listener, so a row has only one active listener.
     */
    fun bindAutoDownload(
        holder: BindingViewHolder<AutoDownloadItemBinding>,
        item: AutoDownloadData
    ) = with(holder.binding) {
        switchRow.isChecked = item.open
        // The listener reads isChecked at click time rather than item.open, so it reports the
        // view's state, not the bound item's.
        switchRow.setOnClickListener(View.OnClickListener { callback.onAutoDownloadChanged(holder.binding.switchRow.isChecked) })
    }
}
