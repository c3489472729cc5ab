/*
 * Shows a seven-day sign-in dialog whose state the caller sets through signInList, signedIn,
 * currentDay and onSignInListener before the view is set up. setupViews wires the close and action
 * buttons, then refreshSignInState masks each signed day, chooses the button label and writes the
 * title. Before sign-in, currentDay is rewritten from the list, so the title reads the reward of
 * the last signed day.
 */
package com.quadevik.mitevel.task.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.work.impl.model.ViewBindingUtils
import com.fenmero.framework.frame.utils.dp
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener as onClick
import com.quadevik.mitevel.base.dialog.BaseDialog
import com.quadevik.mitevel.task.R
import com.quadevik.mitevel.task.export.SignInBean
import he.WelfareSignInBinding
import com.quadevik.mitevel.base.R as BaseR

class WelfareSignInDialog(
) : BaseDialog(R.layout.dialog_welfare_sign_in) {
    private val binding: WelfareSignInBinding
        get() = ViewBindingUtils.viewBinding(WelfareSignInBinding::bind, this) as WelfareSignInBinding
    var signInList: List<SignInBean> = emptyList()
    var signedIn: Boolean = false
    var currentDay: Int = 0
    var onSignInListener: ((Boolean) -> Unit)? = null

    private val dialogTag = "WelfareSignInDialog"

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The width is 1080/1727 of the 575dp height, which keeps that aspect ratio for the
        // dialog.
        window?.setLayout(
            575f.dp * 1080 / 1727, 575f.dp
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    fun isFullScreen(): Boolean {
        return false
    }

    override fun getDialogTag(): String {
        return dialogTag
    }

    override fun setupViews(view: View) {
        binding.closeIv.onClick {
            dismissDialog()
        }
        // When already signed in, the dialog closes first, and either way the listener gets the
        // current signedIn value.
        binding.signInNow.onClick {
            if (signedIn) {
                dismissDialog()
            }
            onSignInListener?.invoke(signedIn)
        }
        refreshSignInState()
    }

    fun refreshSignInState() {
        // Index i of this list masks day i+1, so signInList is read by the same index.
        val viewList = arrayListOf<View>(
            binding.day1IvMask,
            binding.day2IvMask,
            binding.day3IvMask,
            binding.day4IvMask,
            binding.day5IvMask,
            binding.day6IvMask,
            binding.day7IvMask
        )
        // Before signing in, currentDay ends up as the day after the last signed one
        signInList.forEachIndexed { index, signInBean ->
            if (signInBean.state > 0 || (signedIn && currentDay == index)) {
                viewList[index].show()
                // Example, not signed in with states 1,1,0: days 1 and 2 are masked and currentDay
                // ends at 2.
                if (!signedIn) {
                    currentDay = index + 1
                }
            } else {
                viewList[index].hide()
            }
        }
        if (signedIn) {
            // The range check skips the mask when currentDay is past day 7.
            if (currentDay in viewList.indices) {
                viewList[currentDay].show()
            }
            binding.signInNow.textSize = 14f
            binding.signInNow.text = getString(BaseR.string.withdraw_get_more_rewards)
        } else {
            binding.signInNow.text = getString(BaseR.string.welfare_sign_in_now)
        }
        if (!signedIn) {
            // With currentDay 0, meaning no day signed, index -1 throws and the catch falls back
            // to the more-rewards text.
            try {
                binding.title.text = String.format(
                    getString(BaseR.string.welfare_sign_in_title),
                    signInList[currentDay - 1].reward
                )
            } catch (e: Exception) {
                binding.title.text = getString(BaseR.string.withdraw_get_more_rewards)
            }
        } else {
            binding.title.text = getString(BaseR.string.welfare_sign_in_successfully)
        }
    }
}
