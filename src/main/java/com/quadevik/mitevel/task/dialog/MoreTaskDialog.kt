/*
 * Shows a dialog sized to 90% of the screen width, shifted 60 dp upward, with a transparent window
 * background. Its button sends the user to the main activity's benefits tab and then closes the
 * dialog. description, if set before setupViews runs, replaces the title text.
 */
package com.quadevik.mitevel.task.dialog

import router.RouterHelper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.work.impl.model.ViewBindingUtils
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener
import com.quadevik.mitevel.base.dialog.BaseDialog
import com.quadevik.mitevel.task.R
import databinding.DialogMoreTaskBinding

class MoreTaskDialog : BaseDialog(R.layout.dialog_more_task) {
    /**
     * JvmField exposes this as a plain field, so Java callers can assign it directly.
     */
    @JvmField
    var description: String? = null

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        // Width example: on a 1080 px wide screen, 1080 × 0.9 gives 972 px. Height follows the
        // content.
        window?.setLayout((StatusBarUtils.getScreenWidth(requireContext()) * 0.9).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT)
        val attributes = window?.attributes
        // The dp value is converted to pixels and negated, which moves the window up from its
        // gravity position.
        attributes?.y = StatusBarUtils.dpToPx(60f) * -1
        // The transparent background removes the default window backdrop, so only the layout's own
        // drawing shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun setupViews(view: View) {
        val binding = ViewBindingUtils.viewBinding(::bindDialogMoreTask, this) as DialogMoreTaskBinding
        binding.getMoreRewards.setThrottledClickListener {
            // Opens the main screen on its benefits tab.
            RouterHelper.getInstance().build("/main/activity").withString("tab_name", "benefits").navigation()
            this@MoreTaskDialog.dismiss()
        }
        // A null description leaves the title as the layout defines it.
        description?.let {
            (ViewBindingUtils.viewBinding(::bindDialogMoreTask, this) as DialogMoreTaskBinding).titleTv.text = it
        }
    }
}
