/*
 * Confirmation dialog for a withdrawal. It shows the product's price, currency symbol and value in
 * an HTML-formatted message, together with the target phone number, and routes taps to callbacks
 * supplied by the caller. Callers set productItem, phoneInfo and the listeners before the views
 * are set up, because setupViews reads them at that point. Confirm runs onConfirmListener, cancel
 * reaches onCancelListener through ActionClickListener, and the edit area runs onSubmitListener,
 * each then dismissing the dialog.
 */
package com.quadevik.mitevel.payment.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.work.impl.model.ViewBindingUtils
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.ViewUtils
import com.quadevik.mitevel.base.dialog.BaseDialog
import com.quadevik.mitevel.payment.R
import com.quadevik.mitevel.payment.data.PhoneBean
import com.quadevik.mitevel.payment.data.ProductItemBean
import com.quadevik.mitevel.payment.databinding.LayoutWithdrawDialogBinding

class WithdrawDialog : BaseDialog(R.layout.layout_withdraw_dialog) {

    companion object {

        const val DEFAULT_FLAG = 0
    }

    override fun isCancelableDialog(): Boolean = true

    /**
     * Fixed at true, so both the confirm and the cancel path dismiss after their callbacks run.
     */
    val dismissOnConfirm: Boolean = true

    /**
     * Each access goes through ViewBindingUtils.viewBinding, since the property has a getter and
     * no backing field.
     */
    val binding: LayoutWithdrawDialogBinding
        get() = ViewBindingUtils.viewBinding(LayoutWithdrawDialogBinding::bind, this)

    var onConfirmListener: (() -> Unit)? = null

    var onCancelListener: (() -> Unit)? = null

    var productItem: ProductItemBean? = null

    var phoneInfo: PhoneBean? = null

    var onSubmitListener: (() -> Unit)? = null

    override fun show2(fragmentManager: FragmentManager) {
        super.show(fragmentManager, "BindPhoneDialog")
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Width is 95% of the screen, e.g. a 1080 px screen gives 1026 px; height wraps the
            // content, and the transparent background lets the rounded content drawable show its
            // corners.
            it.setLayout((StatusBarUtils.getScreenWidth(requireContext()) * 0.95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun isFullScreen(): Boolean = true

    override fun setupViews(view: View) {
        binding.contentLayout.background = ViewUtils.createWhiteRoundedDrawable(requireContext(), 16f)
        binding.tvConfirm.background = ViewUtils.createRedPillDrawable(requireContext())
        binding.tvCancel.background = ViewUtils.createWhiteOutlinedDrawable(requireContext())
        val text = getString(
            com.quadevik.mitevel.base.R.string.withdraw_final_confirm_msg,
            productItem?.price,
            productItem?.currencySymbol,
            productItem?.value
        )
        // FROM_HTML_MODE_LEGACY exists only from API 24 (N), so older devices use the
        // single-argument form.
        val descSpannable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
        }
        binding.descIv.text = descSpannable
        // A missing phoneInfo prints "null" for both parts, giving "+null null".
        binding.phone.text = "+${phoneInfo?.code} ${phoneInfo?.number}"
        binding.editLayout.setOnClickListener {
            onSubmitListener?.invoke()
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvConfirm.setOnClickListener {
            onConfirmListener?.invoke()
            if (dismissOnConfirm) {
                dismiss()
            }
        }
        binding.tvCancel.setOnClickListener(ActionClickListener(this))
    }
}
