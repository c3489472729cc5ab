package ui.videodetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.videofeed.VideoCategoryItem
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.base.TimeFormatter
import videobindings.VideoTimeBinding

/**
 * Shows a relative-time string for a video category item, built by TimeFormatter.toTimeAgo from
 * the item's time scaled by 1000.
 */
class VideoTimeBinder: ItemViewDelegate<VideoCategoryItem, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: VideoCategoryItem) {
        val binding = (holder as BindingViewHolder<VideoTimeBinding>).binding
        // Because of the multiplication, toTimeAgo receives a unit a thousand times finer than
        // item.time. For example, a time of 60 is passed as 60000.
        binding.timeText.text = TimeFormatter.toTimeAgo(item.time * 1000)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // A missing time view fails fast in bind, with the resource name in the message.
        val binding = VideoTimeBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder<VideoTimeBinding>(binding)
    }
}
