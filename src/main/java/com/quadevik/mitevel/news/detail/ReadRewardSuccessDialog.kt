/*
 * Shows a dialog announcing a reward amount, then closes itself after a delay. In onStart the
 * window is sized to 90% of the screen width with a transparent background, and a DismissRunnable
 * is posted for 1500 ms later. isFirstTime and reward are read in setupViews, so callers must set
 * them before it runs.
 */
package com.quadevik.mitevel.news.detail

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import androidx.work.impl.model.ViewBindingUtils
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.dialog.BaseDialog
import com.quadevik.mitevel.news.R
import com.quadevik.mitevel.news.databinding.DialogReadRewardSuccessBinding

class ReadRewardSuccessDialog : BaseDialog(R.layout.dialog_read_reward_success) {
    val binding: DialogReadRewardSuccessBinding
        get() = ViewBindingUtils.viewBinding(DialogReadRewardSuccessBinding::bind, this)

    // When false, the title shows the generic congratulation text
    var isFirstTime = true
    var reward = DEFAULT_REWARD


    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Example: a 1080 px screen gives a width of 972.
            val w = StatusBarUtils.getScreenWidth(requireContext())
            // Convert to Int explicitly to match the overload of setLayout(int, int)
            val width = (w * 0.9).toInt()
            it.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 3 × 500 = 1500 ms.
        val dismissTimeMillis = 3 * 500L
        // Posting on the root view runs the runnable on that view's thread after the delay.
        binding.root.postDelayed(DismissRunnable(this, 1), dismissTimeMillis)
    }

    override fun getDialogTag(): String = "ReadRewardSuccessDialog"
    override fun isCancelableDialog(): Boolean = true
    override fun isCanceledOnTouchOutside(): Boolean = true

    override fun setupViews(view: View) {
        // The default title from the layout stays when isFirstTime is true.
        if (!isFirstTime) {
            binding.titleTv.text = getString(com.quadevik.mitevel.base.R.string.welfare_congrats)
        }

        // The gradient spans exactly one line height from the top, and REPEAT restarts it on every
        // following line.
        var gradient = LinearGradient(0f, 0f, 0f, binding.titleTv.lineHeight.toFloat(), Color.parseColor("#F8DC43"), Color.parseColor("#FEFCDD"), Shader.TileMode.REPEAT)
        binding.titleTv.paint.shader = gradient

        gradient = LinearGradient(0f, 0f, 0f, binding.rewardTv.lineHeight.toFloat(), Color.parseColor("#F8DC43"), Color.parseColor("#FEFCDD"), Shader.TileMode.REPEAT)
        binding.rewardTv.paint.shader = gradient

        // Example: a reward of 20 shows as "+ 20".
        binding.rewardTv.text = "+ $reward"
    }

    companion object {
        const val DEFAULT_REWARD = 0
    }
}
