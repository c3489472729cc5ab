/*
 * Forwards a tap anywhere on a download row to the delegate's item listener, passing the video
 * that row was bound with.
 */
package downloads

import android.view.View
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.video.export.data.DownloadVideo

class ItemClickListener constructor(
    private val holder: BindingViewHolder<*>,
    private val adapter: DownloadVideoDelegate,
    private val video: DownloadVideo
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.bindingAdapterPosition
        adapter.listener.onItemClick(video)
    }
}
