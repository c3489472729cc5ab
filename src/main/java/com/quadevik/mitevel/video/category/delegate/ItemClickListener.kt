/*
 * Handles a click on a video row by reporting the row's current adapter position and its Video to
 * the delegate's listener through onItemLike.
 */
package com.quadevik.mitevel.video.category.delegate

import android.view.View
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.video.export.data.Video

class ItemClickListener(
    private val holder: BindingViewHolder<*>,
    private val delegate: YoutubeItemDelegate,
    private val item: Video
) : View.OnClickListener {

    override fun onClick(v: View) {
        delegate.listener.onItemLike(
            holder.bindingAdapterPosition,
            item
        )
    }
}
