/*
 * Renders the "read more" row that closes an offline category. Its label is a localized string
 * followed by the item's size in parentheses, and tapping the row reports the item's category to
 * the callback. onCreateViewHolder inflates the row and fails with the resource name if the text
 * view is missing. Otherwise it wraps the root and the text view in a LayoutTextBinding.
 */
package routers

import android.view.View
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import bindings.LayoutTextBinding
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.news.offline.list.OfflineMoreData

class OfflineMoreBinder(@JvmField val context: Context, @JvmField val callback: OfflineMoreCallback): ItemViewDelegate<OfflineMoreData, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: OfflineMoreData) {
        // Example: a size of 12 gives the string resource followed directly by "(12)", with no
        // space between.
        val title = "${context.getString(R.string.offline_read_more)}(${item.size})"

        val binding = (holder as BindingViewHolder<LayoutTextBinding>).binding
        binding.textView.text = title

        // The listener is set on every bind, so a recycled holder reports the category of its
        // current item and not the one it showed before.
        binding.root.setOnClickListener {
            callback.onMoreClicked(item.category)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(com.quadevik.mitevel.news.R.layout.item_offline_more, parent, false)
        val moreTv = com.quadevik.mitevel.news.R.id.more_tv
        val textView = ViewBindings.findChildViewById<View>(view, moreTv) as TextView?
        if (textView == null) {
            val message = "Missing required view with ID: " + view.resources.getResourceName(moreTv)
            throw NullPointerException(message)
        }
        val layout = view as ConstraintLayout
        val binding = LayoutTextBinding(layout, textView)
        return BindingViewHolder<LayoutTextBinding>(binding)
    }
}
