/*
 * Factory that wraps a row view in a TemplateAdViewHolder, for use as a NativeAdConfig builder.
 */
package com.quadevik.mitevel.video.category.delegate

import android.view.View

internal object DefaultAdManagerClosure : (View) -> AdViewHolder {
    override operator fun invoke(
        view: View
    ) = TemplateAdViewHolder(view) as AdViewHolder
}
