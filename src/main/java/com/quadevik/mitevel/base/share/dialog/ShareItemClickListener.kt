/*
 * Forwards a click on a copy-link share cell to the binder's listener, always with isCopyLink
 * true.
 */
package com.quadevik.mitevel.base.share.dialog

import android.view.View

internal class ShareItemClickListener(
    private val binder: ShareItemViewBinder, private val item: ShareItemData
) : View.OnClickListener {
    override fun onClick(v: View) {
        binder.listener.onItemClick(item.shareChannel, true)
    }
}
