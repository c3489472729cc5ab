/*
 * Visibility callback for a headline row: when visible is true it sets the mask view's background
 * to news_headline_mask_v2 from the app context; when it is false the background stays as it was.
 */
package com.quadevik.mitevel.news.main.delegate

import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.news.R
import databinding.HeadlineBinding
import kotlin.jvm.internal.Lambda

internal class NewsHeadlineImageTitleDelegateOnBindViewHolderClosure1x1(private val holder: BindingViewHolder<HeadlineBinding>) :
    Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible)
            holder.binding.maskView.background =
                ContextUtils.getAppContext().getDrawable(R.drawable.news_headline_mask_v2)
    }
}
