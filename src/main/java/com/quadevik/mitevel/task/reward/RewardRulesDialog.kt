/*
 * Shows reward rules in a dialog: setupViews fills three text views from base string resources
 * formatted with NewUserRewardManager coin texts, and the close icon dismisses it. onStart then
 * sizes the window to 90% of screen width over a transparent background.
 */
package com.quadevik.mitevel.task.reward

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.work.impl.model.ViewBindingUtils
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener as clickWithTrigger
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.R as BaseR
import com.quadevik.mitevel.base.dialog.BaseDialog
import com.quadevik.mitevel.task.R
import com.quadevik.mitevel.task.databinding.DialogRewardRulesBinding

class RewardRulesDialog : BaseDialog(R.layout.dialog_reward_rules) {

    // Binds the dialog's root view on every access.
    val binding: DialogRewardRulesBinding
        get() = ViewBindingUtils.viewBinding(DialogRewardRulesBinding::bind, this)

    override fun setupViews(view: View) {
        // Both placeholders of this format receive the same coin text.
        binding.activityRewardsDescTv.text = ContextUtils.getString(
            BaseR.string.new_user_task_activity_reward_desc,
            NewUserRewardManager.getCoinText(), NewUserRewardManager.getCoinText()
        )
        // When the reward status lacks login or invite coin text, the elvis operators supply fixed
        // display text instead.
        binding.activityRewardCalculationRulesTv.text = ContextUtils.getString(
            BaseR.string.new_user_task_reward_calculation_rules_desc,
            NewUserRewardManager.getNewUserRewardStatus().loginCoinText ?: "$0.16",
            NewUserRewardManager.getNewUserRewardStatus().inviteCoinText ?: "$0.1"
        )
        binding.rewardReceivingRulesTv.text = ContextUtils.getString(
            BaseR.string.new_user_task_reward_receiving_rules_desc,
            NewUserRewardManager.getCoinText()
        )

        binding.closeIv.clickWithTrigger {
            dismiss()
        }
    }

    override fun getDialogTag(): String {
        return "DialogRewardRules"
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so these settings apply to the shown dialog's window; a null
        // dialog or window skips them.
        dialog?.window?.run {
            // For example, a 1080-pixel-wide screen gives 972 pixels, with toInt truncating any
            // fraction.
            setLayout((StatusBarUtils.getScreenWidth(requireContext()) * 0.90).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
