/*
 * Forwards a tap on a share-news row to the delegate with the article and row position.
 */
package com.quadevik.mitevel.task.welfare.share

import android.view.View
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import taskbinding.ItemShareNewsBinding
import newstask.ShareArticle

class ShareClickListener(
    private val delegate: WelfareShareDelegate,
    private val item: ShareArticle,
    private val holder: BindingViewHolder<ItemShareNewsBinding>
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The position is read on each click, not captured when the listener is built.
        delegate.onShareClick(item, holder.layoutPosition)
    }

}
