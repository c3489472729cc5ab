/*
 * Shows the new-user reward popup at 80% of screen width on a transparent window, filling its
 * title, text and button from NewUserRewardManager's status. The button navigates to the status
 * deep link and then closes, while the close icon only closes. Closing through closeDialog and any
 * dismissal both write the current time to NewUserRewardManager.lastDialogShowTime.
 */
package com.quadevik.mitevel.task.reward

import router.RouterHelper
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.work.impl.model.ViewBindingUtils
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener as click
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.dialog.BaseDialog
import com.quadevik.mitevel.task.R
import databinding.NewUserRewardBinding

class NewUserRewardDialog : BaseDialog(R.layout.dialog_new_user_reward) {
    /**
     * Resolved through ViewBindingUtils on every read, since the getter keeps no backing field.
     */
    val binding: NewUserRewardBinding
        get() = ViewBindingUtils.viewBinding(NewUserRewardBinding::bind, this) as NewUserRewardBinding

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        NewUserRewardManager.lastDialogShowTime = System.currentTimeMillis()
    }

    override fun onStart() {
        super.onStart()
        try {
            dialog?.window?.apply {
                // For example, a 1080 px wide screen gives an 864 px wide dialog, and the height
                // follows the content.
                val standard = (StatusBarUtils.getScreenWidth(requireContext()) * 0.8).toInt()
                setLayout(standard, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // Color 0 is fully transparent, so only the layout's own drawing stays visible.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        } catch (e: Throwable) {
        }
    }

    override fun closeDialog() {
        super.closeDialog()
        NewUserRewardManager.lastDialogShowTime = System.currentTimeMillis()
    }

    override fun getDialogTag(): String = "NewUserRewardDialog"

    override fun setupViews(view: View) {
        binding.closeIv.click {
            closeDialog()
        }
        // 设置渐变颜色
        val shader = LinearGradient(
            0f, 0f, 0f, binding.titleTv.lineHeight.toFloat(),
            Color.parseColor("#FDFCD2"), Color.parseColor("#FEF9AE"),
            Shader.TileMode.REPEAT
        )
        // The gradient spans one line height vertically and repeats, so each title line gets the
        // same pale yellow fade.
        binding.titleTv.paint.shader = shader

        binding.run {
            contentTv.text = NewUserRewardManager.getNewUserRewardStatus().content
            titleTv.text = NewUserRewardManager.getNewUserRewardStatus().title
            buttonTv.text = NewUserRewardManager.getNewUserRewardStatus().buttonText
            buttonTv.click {
                RouterHelper.getInstance()
                RouterHelper.getInstance().build(NewUserRewardManager.getNewUserRewardStatus().deepLink).navigation()
                closeDialog()
            }
        }
    }

}
