/*
 * Wraps Glide in a stateless singleton whose load methods each build a request bound to the given
 * view (or, for preload, the application context), layer transformations, placeholder and decode
 * format on it, and hand it to Glide to fill the view asynchronously. Several loads disable GIF
 * animation and prefer RGB_565 decoding to cut memory. clearImage cancels a view's pending
 * request. downloadFile is the one blocking call and returns the cached file synchronously.
 */
package com.quadevik.mitevel.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import android.graphics.Bitmap
import com.bumptech.glide.load.MultiTransformation
import com.fenmero.framework.frame.utils.ContextUtils
import java.io.File
import java.util.concurrent.ExecutionException
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object ImageLoader {
    val validSizes = hashSetOf(
        -1, 1920, 1440, 1080, 720, 640, 480, 320, 240, 160, 80, 40
    )

    val trustedHosts = hashSetOf(
        "cdn-sg.imagehost.example"
    )

    /**
     * Glide.with rejects a destroyed Activity by throwing, so the clear is skipped when the view's
     * context is one. An Application context has no such lifecycle and always goes through.
     */
    fun clearImage(imageView: ImageView) {
        val context = imageView.context ?: return
        if (context !is Application && (context is FragmentActivity && context.isDestroyed ||
            context is Activity && context.isDestroyed)
        ) {
            return
        }

        Glide.with(imageView).clear(imageView)
    }

    /**
     * Blocks the calling thread until Glide has fetched the URL into its disk cache, then returns
     * that file. Glide refuses get() on the main thread, and a failed load surfaces as
     * ExecutionException.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun downloadFile(context: Context, url: String): File {
        return Glide
            .with(context)
            .asFile()
            .load(url)
            .submit()
            .get()
    }

    fun loadRounded(url: String?, imageView: AppCompatImageView, radius: Int) {
        // Center crop runs before rounding so the corners are cut on the final visible bounds. The
        // zero argument is the margin, which keeps the rounded edge flush with the image.
        val options = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(
                radius,
                0,
                RoundedCornersTransformation.CornerType.ALL
            )
        )

        // Disabling GIF animation shows only the first frame. A null url leaves the placeholder in
        // the view.
        Glide.with(imageView)
            .load(url)
            .placeholder(R.drawable.placeholder)
            .apply(RequestOptions().transform(options))
            .set(GifOptions.DISABLE_ANIMATION, true)
            .into(imageView)
    }


    fun loadCenterCropped(url: String, height: Int, imageView: AppCompatImageView) {
        // Width is fixed at 300 px and height comes from the caller, regardless of view size. For
        // height 400, the 300x400 crop takes 240,000 bytes in RGB_565 (2 bytes per pixel) instead
        // of 480,000 in ARGB_8888, and any transparency is lost.
        val options = RequestOptions()
            .override(300, height)
            .centerCrop()

        Glide.with(imageView)
            .asDrawable()
            .load(url)
            .apply(options)
            .placeholder(R.drawable.placeholder)
            .set(GifOptions.DISABLE_ANIMATION, true)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(imageView)
    }

    fun loadFitCenter(url: String, imageView: AppCompatImageView) {
        // The only transformation is a center crop, so the image fills the view and overflowing
        // edges are cut.
        val options = MultiTransformation(CenterCrop())

        Glide.with(imageView)
            .asDrawable()
            .load(url)
            .apply(RequestOptions().transform(options))
            .placeholder(R.drawable.placeholder)
            .set(GifOptions.DISABLE_ANIMATION, true)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(imageView)
    }

    fun loadWithFallback(url: String?, imageView: ImageView) {
        val defaultImg = R.mipmap.ic_img_default
        // The same local image serves as error image (load failed), placeholder (while loading)
        // and fallback (null url). Only the remote image is circle-cropped by these options.
        val finalOptions = RequestOptions.circleCropTransform()
            .error(defaultImg)
            .placeholder(defaultImg)
            .fallback(defaultImg)

        val fallbackDrawableId = R.mipmap.ic_img_default
        // A separate request decodes the local default image with a circle crop and is passed as
        // the thumbnail, so it shows until the remote image arrives.
        Glide.with(imageView)
            .asDrawable()
            .load(fallbackDrawableId) // 本地默认图作为缩略图
            .apply(
                RequestOptions().circleCrop()
            )
            .let { thumbnail ->
                Glide.with(imageView)
                    .load(url)
                    .thumbnail(thumbnail)
                    .apply(finalOptions)
                    .into(imageView)
            }
    }

    fun loadRgb565(url: String?, imageView: AppCompatImageView) {
        // Unlike the other RGB_565 loads, this one keeps GIF animation and lets the view's size
        // decide the decode size.
        Glide.with(imageView)
            .load(url)
            .centerCrop()
            .format(DecodeFormat.PREFER_RGB_565)
            .into(imageView)

    }


    /**
     * Bound to the application context, so no screen's lifecycle clears the request; the caller's
     * target receives the Bitmap. placeHolder doubles as the error image, and the options applied
     * last cap the decode at 200x200.
     */
    fun preload(url: String?, target: Target<Bitmap>, placeHolder: Int) {
        val requestOptions = RequestOptions()
            .override(200, 200)
            .centerCrop()

        Glide.with(ContextUtils.getAppContext())
            .asBitmap()
            .load(url)
            .centerCrop()
            .placeholder(placeHolder)
            .error(placeHolder)
            .apply(requestOptions)
            .into(target)
    }

    fun loadWithTransition(url: String?, imageView: ImageView, height: Int) {
        // centerInside fits the whole image without cropping and does not upscale. override bounds
        // the decode to 400 px wide by the caller's height, e.g. 400x300.
        Glide.with(imageView)
            .load(url)
            .centerInside()
            .set(GifOptions.DISABLE_ANIMATION, true)
            .override(400, height)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(imageView)
    }
}
