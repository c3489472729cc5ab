/*
 * Routes a view click to one of several targets chosen by an integer mode. It casts the untyped
 * target to the type that mode expects: a language dialog whose view model gets a loading event, a
 * nullable callback, an offline fragment that opens its settings screen, or a feedback activity
 * that submits.
 */
package com.quadevik.mitevel.base.local.location

import android.content.Intent
import android.view.View
import com.quadevik.mitevel.news.offline.list.OfflineFragment
import com.quadevik.mitevel.news.offline.setting.OfflineSettingActivity
import com.quadevik.mitevel.setting.feedback.FeedbackActivity

class ClickRouter(private val target: Any?, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any mode other than the three constants reaches the else branch, so the target must then
        // be a FeedbackActivity; a mismatched target makes the cast throw ClassCastException.
        when (mode) {
            MODE_DIALOG -> (target as ChooseLanguagesDialog).viewModel.dispatch(
                LocationEvent.LoadingChanged()
            )
            // A null callback target is skipped without error.
            MODE_CALLBACK -> (target as (() -> Unit)?)?.invoke()
            MODE_OFFLINE -> (target as OfflineFragment).run {
                val intent = Intent(requireContext(), OfflineSettingActivity::class.java)
                startActivityLauncher.launch(intent)
            }
            else -> (target as FeedbackActivity).submit()
        }
    }

    companion object {
        const val MODE_DIALOG = 0
        const val MODE_CALLBACK = 1
        const val MODE_OFFLINE = 2
    }

}
