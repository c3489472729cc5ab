package ui.videodetail

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.b_2
import androidx.recyclerview.widget.RecyclerView
import app.videofeed.VideoCategoryItem
import com.drakeet.multitype.c_2
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.base.TimeFormatter
import com.quadevik.mitevel.video.R
import videobindings.VideoTimeBinding

/**
 * Shows the item's time as a relative "time ago" label.
 */
class VideoTimeBinder: c_2<VideoCategoryItem, RecyclerView.ViewHolder>() {
    override fun g(holder: RecyclerView.ViewHolder, item: VideoCategoryItem) {
        val binding = (holder as BindingViewHolder<VideoTimeBinding>).binding
        // item.time is scaled by 1000 before formatting, so a value of 90 is passed on as 90000.
        binding.timeText.text = TimeFormatter.toTimeAgo(item.time * 1000)
    }

    override fun i(context: Context, parent: RecyclerView): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_video_detail_category, parent, false)
        val timeTv = R.id.time_tv
        // A missing time_tv fails fast, with the resource name in the message.
        val timeText = b_2.C(timeTv, view) as AppCompatTextView?
        if (timeText == null) {
            val message = "Missing required view with ID: " + view.resources.getResourceName(timeTv)
            throw NullPointerException(message)
        }
        val layout = view as ConstraintLayout
        val binding = VideoTimeBinding(layout, timeText)
        return BindingViewHolder<VideoTimeBinding>(binding)
    }
}
