package com.quadevik.mitevel.news.category

import android.view.View

// --- 广告处理 ---
/**
 * Default ad view holder factory for [DefaultAdManager].
 */
internal object DefaultAdManagerClosure : (View) -> AdHolder {
    override fun invoke(view: View): AdHolder = AdViewHolder(view)
}
