/*
 * Supplies one ViewPager2 page per URL, each inflated from item_photo_viewer with an image view
 * and a progress view. Binding a page shows its progress view and starts a Glide load of that
 * page's URL. The progress view is hidden from inside the ImageRequestListener callback passed to
 * the request.
 */
package com.quadevik.mitevel.news.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quadevik.mitevel.base.ImageRequestListener
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.news.R
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show

class PhotoViewerAdapter(val imageUrls: List<String>)
    : RecyclerView.Adapter<PhotoViewerAdapter.PhotoViewerViewHolder>() {

    class PhotoViewerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val imageView: ImageView = view.findViewById(R.id.iv_photo)
        val progressBar: View = view.findViewById(R.id.progress)

    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    override fun onBindViewHolder(holder: PhotoViewerViewHolder, position: Int) {
        // Shown on every bind because a recycled holder may still have the progress view hidden
        // from an earlier page.
        holder.progressBar.show()

        val sizes = ImageLoader.validSizes
        val url = imageUrls[position]

        with(holder.imageView) {
            // Glide ties the request to the image view, and loading into a recycled view replaces
            // any request still running for it.
            Glide.with(this)
                .load(url)
                .listener(ImageRequestListener {
                    holder.progressBar.hide()
                })
                .into(this)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotoViewerViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_photo_viewer, parent, false)
        return PhotoViewerViewHolder(view)
    }
}
