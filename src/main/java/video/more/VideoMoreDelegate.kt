/*
 * Fills a VideoMoreItem row with the like count, the description, a relative time, an optional
 * thumbnail and a click listener. It compares the holder's adapter position with the adapter's
 * item count to hide the divider under the final row.
 */
package video.more

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.TimeFormatter
import com.quadevik.mitevel.video.R
import videobinding.ItemVideoMoreVideosBinding
import app.videofeed.VideoMoreItem

class VideoMoreDelegate(): ItemViewDelegate<VideoMoreItem, BindingViewHolder<ItemVideoMoreVideosBinding>>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemVideoMoreVideosBinding>,
        item: VideoMoreItem
    ) {
        val binding = holder.binding
        val video = item.video
        binding.videoLikeTv.text = video.likeCount.toString()
        binding.videoDescriptionTv.text = video.description
        // The time is scaled by 1000 before it goes to TimeFormatter.toTimeAgo; for example, a
        // time of 90 is passed as 90000.
        binding.videoTimeTv.text = TimeFormatter.toTimeAgo(video.time*1000)
        val thumbnail = video.thumbnail
        // A null thumbnail skips the image load.
        if (null!=thumbnail) {
            ImageLoader.loadWithFallback(thumbnail.url,binding.thumbnail)
        }
        binding.root.setOnClickListener(VideoMoreClickListener(item,5))
        // This is the position within the adapter that bound the holder. With 4 items, position 3
        // equals itemCount - 1, so the divider is hidden. NO_POSITION, which is -1, never matches
        // a non-empty list, so the divider stays visible in that case.
        val position = holder.getBindingAdapterPosition()
        // No divider below the last item
        if (position==adapter.itemCount-1) {
            binding.div.visibility = View.GONE
        } else {
            // This branch is needed because holders are reused: a divider hidden for a last row
            // must be shown again when the view is bound elsewhere.
            binding.div.visibility =View.VISIBLE
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemVideoMoreVideosBinding> {
        return BindingViewHolder(
            ItemVideoMoreVideosBinding.bind(
                LayoutInflater.from(context).inflate(
                    R.layout.item_video_more_videos_item,
                    parent,
                    false
                )
            )
        )
    }
}
