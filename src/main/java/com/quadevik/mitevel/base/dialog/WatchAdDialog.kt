/*
 * A bottom sheet asking the user to watch an ad, with no dim and no cancel on outside touch.
 * Title, description, video and listener are stored in fields, and title and description are only
 * written to the views in setupViews, so set them before the view is created. Confirm calls
 * onConfirm, then onResult with the video if one was set, then dismisses; cancel only dismisses.
 */
package com.quadevik.mitevel.base.dialog

import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.ViewUtils.createRedPillDrawable
import com.quadevik.mitevel.base.ViewUtils.createWhiteOutlinedDrawable
import com.quadevik.mitevel.base.databinding.FragmentWatchAdDialogBinding
import com.quadevik.mitevel.base.drawabletollbox.DrawableBuilder
import com.quadevik.mitevel.video.export.data.Video

class WatchAdDialog : BaseBottomDialog(R.layout.fragment_watch_ad_dialog),
    WatchAdContract {

    /**
     * Kept as Any and passed unchanged to onResult. It is null when setVideo was never called, in
     * which case onResult is skipped.
     */
    private var video: Any? = null

    private var listener: WatchAdListener? = null

    override fun getDimAmount(): Float = 0f

    private val binding get() = viewBinding(FragmentWatchAdDialogBinding::bind)

    override fun setListener(listener: WatchAdListener) {
        this.listener = listener
    }

    /**
     * An empty value leaves the layout's own text in place.
     */
    private var title = ""
    private var desc = ""

    override fun setDesc(desc: String) {
        this.desc = desc
    }

    override fun setVideo(data: Video): WatchAdDialog {
        this.video = data
        return this
    }

    /**
     * Touching outside does nothing, but the back key still cancels, since cancelable stays true
     * from BaseDialog.
     */
    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun getDialogTag(): String = tag


    private val tag = "BottomWatchAdDialog"

    override fun setTitle(title: String) {
        this.title = title
    }

    override fun setupViews(view: View) {
        if (!title.isNullOrEmpty()) {
            binding.tvTitle.text = title
        }

        if (!desc.isNullOrEmpty()) {
            // Html.fromHtml drops markup, so "<b>Watch</b> now " becomes "Watch now" after trim.
            binding.tvSubTitle.text = if (TextUtils.isEmpty(desc)) "" else
                Html.fromHtml(desc).toString().trim()
        }
        // Grey background with rounded top corners
        val context = requireContext()
        val builder = DrawableBuilder()
        builder.properties.shape = GradientDrawable.RECTANGLE
        builder.properties.solidColor = ContextCompat.getColor(context, R.color.color_EDEBEB)
        // 16 dp is converted to pixels for this context and set on the two top corners only.
        builder.properties.topRightRadius = StatusBarUtils.dpToPxForContext(context, 16f)
        builder.properties.topLeftRadius = StatusBarUtils.dpToPxForContext(context, 16f)
        binding.contentLayout.background = builder.build()
        binding.tvConfirm.background = createRedPillDrawable(requireContext())
        binding.tvCancel.background = createWhiteOutlinedDrawable(requireContext())
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            listener?.onConfirm()
            video?.let { listener?.onResult(it) }
            dismiss()
        }
    }

    companion object {
        /** A sheet with this title and description that reports its buttons to [listener]. */
        fun create(listener: WatchAdListener, title: String, desc: String) = WatchAdDialog().apply {
            // The bundle stays empty. Title, description and listener live in fields, so an
            // instance the system recreates from arguments starts without them.
            arguments = android.os.Bundle()
            setListener(listener)
            setTitle(title)
            setDesc(desc)
        }
    }
}
