/*
 * Shows a dialog with cancel and confirm buttons for deleting offline items. setupViews styles the
 * confirm button with a rounded red background and wires both buttons. Each button closes the
 * dialog first and then reports the choice to the optional listener.
 */
package com.quadevik.mitevel.news.offline.delete

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.work.impl.model.ViewBindingUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.dialog.BaseBottomDialog
import com.quadevik.mitevel.base.drawabletollbox.DrawableBuilder
import com.quadevik.mitevel.news.R
import bindings.DialogDeleteOfflineReadingBinding

@Route(path = "/news/offline/delete/dialog", name = "删除离线新闻弹框")
class OfflineDeleteDialog : BaseBottomDialog(R.layout.dialog_delete_offline_reading) {
    /**
     * Optional; when it is null, both buttons still dismiss the dialog but report nothing.
     */
    var listener: DeleteDialogListener? = null

    /**
     * The getter calls ViewBindingUtils.viewBinding on every access instead of keeping the binding
     * in a field.
     */
    private val binding: DialogDeleteOfflineReadingBinding
        get() = ViewBindingUtils.viewBinding(DialogDeleteOfflineReadingBinding::bind, this)

    override fun setupViews(view: View) {
        val confimButton = binding.confirmTv
        val context = ContextUtils.getAppContext()
        // Builds the confirm button's background as a rectangle with separate solid, disabled and
        // pressed colours and a 3 dp corner radius converted to pixels.
        val builder = DrawableBuilder()
        builder.properties.shape = GradientDrawable.RECTANGLE
        builder.properties.solidColor =
            ContextCompat.getColor(context, com.quadevik.mitevel.base.R.color.color_c80102)
        builder.disabledColor =
            ContextCompat.getColor(context, com.quadevik.mitevel.base.R.color.color_4dc80102)
        builder.pressedColor =
            ContextCompat.getColor(context, com.quadevik.mitevel.base.R.color.color_a0a0a0)
        builder.properties.cornerRadius = StatusBarUtils.dpToPxForContext(context, 3f)
        confimButton.background = builder.build()
        // Both handlers dismiss before calling the listener, so the callback runs while the dialog
        // is already closing.
        binding.cancelTv.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
        binding.confirmTv.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Receives one call per button tap, onCancel or onConfirm, always after dismiss().
     */
    interface DeleteDialogListener {
        fun onCancel()
        fun onConfirm()
    }
}
