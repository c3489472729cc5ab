/*
 * Wraps each ad item view in a VideoAdViewHolder and returns it as an AdViewHolder.
 */
package com.quadevik.mitevel.video.category

import android.view.View
import com.quadevik.mitevel.video.category.delegate.AdViewHolder

internal object VideoCategoryListFragmentInitRecyclerViewClosure2 : (View) -> AdViewHolder {
    override fun invoke(itemView: View): AdViewHolder {
        return VideoAdViewHolder(itemView)
    }
}
