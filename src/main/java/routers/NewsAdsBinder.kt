/*
 * Turns an OfflineAds list entry into a row holding a native ad template view. onCreateViewHolder
 * inflates the row, checks that the template view exists and wraps the root and the template in a
 * TemplateLayoutBinding inside a BindingViewHolder. onBindViewHolder casts the holder back to that
 * type and restyles the template on every bind. The item itself is never read, so every ad row
 * binds the same way.
 */
package routers

import android.view.View
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.e0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import bindings.TemplateLayoutBinding
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.google.android.ads.nativetemplates.TemplateView
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.news.offline.list.OfflineAds

/**
 * Binds OfflineAds rows to a native ad template whose layout root is a ConstraintLayout.
 */
class NewsAdsBinder: ItemViewDelegate<OfflineAds, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: OfflineAds) {
        val styles = NativeTemplateStyle()
        styles.mainBackgroundColor = ColorDrawable(
            e0_2.l(R.color.white)
        )
        // The cast only holds for holders made by onCreateViewHolder here. The type argument is
        // unchecked, so a holder with another binding fails only when .binding is used.
        val binding = (holder as BindingViewHolder<TemplateLayoutBinding>).binding
        binding.templateView.setStyles(styles)
        binding.templateView.setNativeAd(null)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(com.quadevik.mitevel.news.R.layout.item_news_ads, parent, false)
        val ads = com.quadevik.mitevel.news.R.id.ads
        // findChildViewById returns null instead of throwing, so the check below turns a missing
        // view into an error that names the resource.
        val templateView = ViewBindings.findChildViewById<View>(view, ads) as TemplateView?
        if (templateView == null) {
            val message = "Missing required view with ID: " + view.resources.getResourceName(ads)
            throw NullPointerException(message)
        }
        // The inflated root must be a ConstraintLayout; any other root throws ClassCastException
        // here.
        val layout = view as ConstraintLayout
        val binding = TemplateLayoutBinding(layout, templateView)
        return BindingViewHolder<TemplateLayoutBinding>(binding)
    }
}
