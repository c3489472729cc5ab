/*
 * Shows the sign-in reward dialog: the caller sets rewardAmount before setupViews runs, and
 * setupViews shows the watch-ad text, paints the title with a gold gradient and prints the amount.
 * onStart sizes the window to 90% of screen width with wrap-content height over a transparent
 * background, and a touch outside cancels it.
 */
package com.quadevik.mitevel.task.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import androidx.work.impl.model.ViewBindingUtils
import com.fenmero.framework.frame.utils.extensions.show
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.dialog.BaseDialog
import com.quadevik.mitevel.task.R
import he.WelfareSignSuccessBinding

class WelfareSignSuccessDialog : BaseDialog(R.layout.dialog_sign_in_success_v2) {
    private val binding: WelfareSignSuccessBinding
        get() = ViewBindingUtils.viewBinding(WelfareSignSuccessBinding::bind, this) as WelfareSignSuccessBinding

    private val dialogTag = "WelfareSignSuccessDialog"

    var rewardAmount = 0

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Example: on a 1080 px wide screen the width is 972 px.
        window?.setLayout((StatusBarUtils.getScreenWidth(requireContext()) * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    fun isFullScreen(): Boolean {
        return true
    }

    override fun getDialogTag(): String {
        return dialogTag
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews(view: View) {
        binding.watchAdTv.show()

        // Vertical gradient over one line of the title text
        val mShader = LinearGradient(0f, 0f, 0f, binding.titleTv.lineHeight.toFloat(), Color.parseColor("#FDE68A"), Color.parseColor("#FFBA35"), Shader.TileMode.REPEAT)
        // REPEAT tiling restarts the gradient every lineHeight pixels, so each wrapped line gets
        // the same fade.
        binding.titleTv.paint.shader = mShader

        // rewardAmount is read only when setupViews runs, so it must be set before then; 50 shows
        // as +50.
        binding.coinTv.text = "+$rewardAmount"
    }
}
