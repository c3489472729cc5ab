/*
 * On click, reports the holder's adapter position, read at click time rather than at construction,
 * and the bound Video to the delegate listener's onItemDisplay.
 */
package com.quadevik.mitevel.video.category.delegate

import android.view.View
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.video.export.data.Video

class ItemActionClickListener(
    private val holder: BindingViewHolder<*>,
    private val delegate: YoutubeItemDelegate,
    private val item: Video
) : View.OnClickListener {

    override fun onClick(v: View?) {
        delegate.listener.onItemDisplay(holder.bindingAdapterPosition, item)
    }
}
