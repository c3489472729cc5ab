package ui.videodetail

import com.google.android.ads.nativetemplates.NativeTemplateStyle as TemplateStyle
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.e0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.b_2
import androidx.recyclerview.widget.RecyclerView
import app.videofeed.VideoAdItem
import com.drakeet.multitype.c_2
import com.google.android.ads.nativetemplates.TemplateView
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.base.R
import videobindings.VideoAdsBinding

/**
 * Binds an ad row in the video detail list to a native ad template with a white background.
 */
class VideoAdsBinder: c_2<VideoAdItem, RecyclerView.ViewHolder>() {
    override fun g(holder: RecyclerView.ViewHolder, item: VideoAdItem) {
        // A new style object is built on each bind and applied before the row's ad is set.
        val styles = TemplateStyle()
        styles.mainBackground = ColorDrawable(
            e0_2.l(R.color.white)
        )
        val binding = (holder as BindingViewHolder<VideoAdsBinding>).binding
        binding.templateView.setStyles(styles)
        // The ad comes from the item, so rebinding a recycled row swaps in that row's own ad.
        binding.templateView.setNativeAd(item.ad)
    }

    override fun i(context: Context, parent: RecyclerView): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(com.quadevik.mitevel.video.R.layout.item_video_detail_ads, parent, false)
        val ads = com.quadevik.mitevel.video.R.id.ads
        // A layout without the ads view fails fast, naming the missing resource.
        val templateView = b_2.C(ads, view) as TemplateView?
        if (templateView == null) {
            val message = "Missing required view with ID: " + view.resources.getResourceName(ads)
            throw NullPointerException(message)
        }
        // The root must be a ConstraintLayout, or this cast throws.
        val layout = view as ConstraintLayout
        val binding = VideoAdsBinding(layout, templateView)
        return BindingViewHolder<VideoAdsBinding>(binding)
    }
}
