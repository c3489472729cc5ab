/*
 * Creates a DualTemplateAdViewHolder for a view from the shared ad type, which must already be set
 * or the !! throws.
 */
package com.quadevik.mitevel.news.category

import android.view.View
import java.util.concurrent.atomic.AtomicReference

internal class NewsCategoryListFragmentInitRecyclerViewClosure3(private val adType: AtomicReference<Int?>) : (View) -> AdHolder {

    override fun invoke(it: View): AdHolder {
        return DualTemplateAdViewHolder(adType.get()!!, it)
    }
}
