/*
 * Binds a "more videos" row that holds its own nested list. Each bind turns the item's videos into
 * VideoMoreItem entries and may insert one VideoAdItem. It then hands the list to a single
 * MultiTypeListAdapter owned by this delegate, whose two registered delegates draw the videos and
 * the ads.
 */
package ui.videodetail

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.videofeed.VideoAdItem
import app.videofeed.VideoMoreItem
import app.videofeed.VideoMoreVideosItem
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.quadevik.mitevel.video.main.VideoItemDiffCallback
import databinding.ItemVideoDetailMoreVideosBinding
import diff.DiffItem
import video.more.VideoMoreDelegate

class MoreVideosBinder : ItemViewDelegate<VideoMoreVideosItem, BindingViewHolder<ItemVideoDetailMoreVideosBinding>>() {

    /**
     * One adapter per delegate instance, shared by every holder this delegate binds;
     * VideoItemDiffCallback is what compares an old list with a newly submitted one.
     */
    val moreAdapter = MultiTypeListAdapter<DiffItem>(VideoItemDiffCallback())
    var adapterSet = false

    init {
        moreAdapter.register(VideoMoreItem::class.java, VideoMoreDelegate())
        moreAdapter.register(VideoAdItem::class.java, VideoAdsBinder())
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemVideoDetailMoreVideosBinding>,
        item: VideoMoreVideosItem
    ) {
        val data = arrayListOf<DiffItem>()
        if (item.videos.isNotEmpty()) {
            item.videos.forEach {
                data.add(VideoMoreItem(item.newsId, it))
            }
        }

        // The ad goes in as the fourth entry when there are enough videos.
        if (item.ads != null && data.size >= 3) {
            // Example: five videos fill indexes 0 to 4, the ad is inserted at index 3 and the
            // videos that were at 3 and 4 move to 4 and 5. With two videos, or with no ads,
            // nothing is inserted.
            data.add(3, VideoAdItem(item.ads))
        }

        with(holder.binding.recyclerView) {
            // Adapter and layout manager are attached once per list; later binds just submit data.
            if (adapter !== this@MoreVideosBinder.moreAdapter) {
                isNestedScrollingEnabled = false
                adapterSet = true
                this.adapter = this@MoreVideosBinder.moreAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }

        // Runs on every bind, so the nested list always reflects the item currently bound, even in
        // a recycled holder.
        moreAdapter.submitList(data)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemVideoDetailMoreVideosBinding> {
        val binding = ItemVideoDetailMoreVideosBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return BindingViewHolder(binding)
    }
}
