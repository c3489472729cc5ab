/*
 * A two-button confirmation dialog whose window is sized to 80% of the screen width with a
 * transparent background, so the white rounded content drawable forms the visible card. create
 * fills the title, message and confirm callback as plain fields, and show2 shows the dialog under
 * a fixed tag. setupViews styles the card and both pill buttons and applies any text that was set,
 * while onViewCreated wires Confirm to run the callback and then dismiss, and Cancel to dismiss
 * alone.
 */
package com.quadevik.mitevel.video.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.work.impl.model.ViewBindingUtils
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.ViewUtils
import com.quadevik.mitevel.base.dialog.BaseDialog
import com.quadevik.mitevel.video.R
import pe.LayoutDownloadDialogBinding

class DownloadStartSuccessDialog : BaseDialog(R.layout.layout_download_dialog) {
    /**
     * Custom getter, so each access runs ViewBindingUtils.viewBinding again instead of caching a
     * binding in this property.
     */
    private val binding: LayoutDownloadDialogBinding
        get() = ViewBindingUtils.viewBinding(LayoutDownloadDialogBinding::bind, this)
    var title: String? = null
    var message: String? = null

    var onConfirm: (() -> Unit)? = null

    override fun show2(manager: FragmentManager) {
        // 调用show方法显示弹窗，使用固定的标签
        show(manager, "SignInSuccessDialog")
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            // 设置宽度为屏幕宽度的80%
            val screenWidth = StatusBarUtils.getScreenWidth(requireContext())
            // For example, a 1080 px wide screen gives 864 px; toInt drops any fraction.
            val dialogWidth = (screenWidth * 0.8).toInt()
            window.setLayout(
                dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT
            ) // 高度自适应
            // 设置背景透明
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Read when onStart runs, so cancelListener must be assigned before the dialog starts for
        // it to be attached.
        dialog?.setOnCancelListener(cancelListener)
    }

    var cancelListener: DialogInterface.OnCancelListener? = null
    val dismissible = true
    override fun isCancelableDialog(): Boolean {
        return false
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun setupViews(view: View) {
        // 设置白色圆角背景
        val whiteBg = ViewUtils.createWhiteRoundedDrawable(requireContext(), 16f)
        binding.contentLayout.background = whiteBg

        // 设置红色胶囊按钮背景 - Confirm
        val redPillDrawable = ViewUtils.createRedPillDrawable(requireContext())
        binding.tvConfirm.background = redPillDrawable

        // 设置白色背景带边线 - Cancel
        val whitePillDrawable = ViewUtils.createWhiteOutlinedDrawable(requireContext())
        binding.tvCancel.background = whitePillDrawable

        // A null title or message leaves whatever text the layout already holds.
        if (title != null) binding.tvTitle.text = title
        if (message != null) binding.tvContent.text = message
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvConfirm.setOnClickListener {
            // The callback runs before dismissal, inside a coroutine that launchWhenCreated holds
            // until the lifecycle is at least CREATED.
            lifecycleScope.launchWhenCreated {
                onConfirm?.invoke()
                dismissAllowingStateLoss()
            }
        }
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0

        /** A dialog with this title and message; [onConfirm] runs when its button is tapped. */
        fun create(title: String, message: String, onConfirm: () -> Unit) =
            DownloadStartSuccessDialog().apply {
                this.title = title
                this.message = message
                this.onConfirm = onConfirm
                arguments = Bundle()
            }
    }
}
