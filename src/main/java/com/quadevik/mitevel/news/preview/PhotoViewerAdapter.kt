package com.quadevik.mitevel.news.preview

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quadevik.mitevel.base.GlideSuccessListener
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
        // Shown on every bind because holders are recycled; only the listeners below hide it
        // again.
        holder.progressBar.show()

        val sizes = ImageLoader.validSizes
        val url = imageUrls[position]

        with(holder.imageView) {
            // Binding the request to the view ties it to the view's lifecycle, and into() on a
            // reused view replaces its earlier request.
            Glide.with(this)
                .load(url)
                .listener(GlideSuccessListener {
                    holder.progressBar.hide()
                })
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.progressBar.hide()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean = false
                })
                .into(this)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotoViewerViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_photo_viewer, parent, false)
        return PhotoViewerViewHolder(view)
    }
}
