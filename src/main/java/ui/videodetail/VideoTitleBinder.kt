/*
 * Draws the detail page's title row. The holder inflates ItemVideoDetailTitleBinding once, and
 * each bind sets the title text from the item's description, so a recycled holder always shows the
 * current item.
 */
package ui.videodetail

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.videofeed.VideoTitleItem
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import databinding.ItemVideoDetailTitleBinding

class VideoTitleBinder : ItemViewDelegate<VideoTitleItem, BindingViewHolder<ItemVideoDetailTitleBinding>>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemVideoDetailTitleBinding>,
        item: VideoTitleItem
    ) {
        holder.binding.title.setText(item.description)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemVideoDetailTitleBinding> {
        // Inflated against the parent so its layout params resolve, but not attached, since
        // RecyclerView adds item views itself.
        val binding = ItemVideoDetailTitleBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return BindingViewHolder(binding)
    }
}
