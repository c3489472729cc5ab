/*
 * Factory that builds a new RewardRulesDialog each time it is invoked.
 */
package com.quadevik.mitevel.task.reward

internal object NewUserRewardFragmentRulesDialogClosure2 : () -> RewardRulesDialog {
    override fun invoke(): RewardRulesDialog = RewardRulesDialog()
}
