/*
 * Draws a title row for a "more" section. Each holder inflates ItemVideoDetailMoreItemBinding
 * once, and every bind writes the item's moreName into videoMoreTitleTv.
 */
package ui.videodetail

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.videofeed.VideoMoreTitleItem
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import databinding.ItemVideoDetailMoreItemBinding

class VideoMoreItemBinder : ItemViewDelegate<VideoMoreTitleItem, BindingViewHolder<ItemVideoDetailMoreItemBinding>>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemVideoDetailMoreItemBinding>,
        item: VideoMoreTitleItem
    ) {
        holder.binding.videoMoreTitleTv.setText(item.moreName)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemVideoDetailMoreItemBinding> {
        // The parent is passed only so the layout's params resolve against it; attachToRoot is
        // false because RecyclerView attaches item views itself.
        val binding = ItemVideoDetailMoreItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return BindingViewHolder(binding)
    }
}
