/*
 * Shows a category header in the offline list and falls back to a localized default label when the
 * category string is empty. onCreateViewHolder checks for the category text view and then the red
 * marker view before it binds the inflated ConstraintLayout root. If either is missing, it throws
 * a NullPointerException naming the first one not found.
 */
package routers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemOfflineTitleBinding
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.news.offline.list.OfflineTitleData

class OfflineTitleBinder(@JvmField val context: Context): ItemViewDelegate<OfflineTitleData, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: OfflineTitleData) {
        val category = item.category
        // Only a zero-length category counts as the default; a string of spaces is shown as it is.
        val defaultCategory = category.length == 0
        val binding = (holder as BindingViewHolder<ItemOfflineTitleBinding>).binding
        if (defaultCategory) {
            binding.categoryText.text = context.getString(R.string.news_for_you)
        } else {
            binding.categoryText.text = category
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(com.quadevik.mitevel.news.R.layout.item_offline_title, parent, false)
        // id is reassigned before each lookup, so when a check fails the error message names the
        // view that was actually missing.
        var id = com.quadevik.mitevel.news.R.id.category_tv
        val categoryTv = ViewBindings.findChildViewById<View>(view, id) as TextView?
        if (categoryTv != null) {
            id = com.quadevik.mitevel.news.R.id.red_view
            val redView = ViewBindings.findChildViewById<View>(view, id) as View?
            if (redView != null) {
                val layout = view as ConstraintLayout
                // Both child views are confirmed present before bind runs on the root.
                val binding = ItemOfflineTitleBinding.bind(layout)
                return BindingViewHolder<ItemOfflineTitleBinding>(binding)
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(id)
        throw NullPointerException(message)
    }
}
