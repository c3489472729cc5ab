/*
 * Forwards a tap on a download row's delete area to the delegate's item listener, passing the
 * video that row was bound with.
 */
package downloads

import android.view.View
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.video.export.data.DownloadVideo

class DeleteClickListener constructor(
    private val holder: BindingViewHolder<*>,
    private val adapter: DownloadVideoDelegate,
    private val video: DownloadVideo
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.bindingAdapterPosition
        adapter.listener.onDeleteClick(video)
    }
}
