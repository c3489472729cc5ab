/*
 * Pairs the ad layout DefaultAdManager inflates with the factory that builds the row's holder.
 */
package com.quadevik.mitevel.video.category.delegate

import android.view.View

class NativeAdConfig(
    val layoutRes: Int,
    val buildViewHolder: (View) -> AdViewHolder,
)
