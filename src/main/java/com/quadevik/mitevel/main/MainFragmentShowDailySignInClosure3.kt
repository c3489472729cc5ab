/*
 * Handles the result of a daily sign-in: it always tells MainFragment the sign-in has finished,
 * then either opens a screen or shows a toast.
 */
package com.quadevik.mitevel.main

import router.navigateWithExtra
import com.quadevik.mitevel.R
import toast.ToastUtils

internal class MainFragmentShowDailySignInClosure3(private val fragment: MainFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(isSuccessful: Boolean) {
        fragment.onDailySignInFinished()
        // On success it navigates to "/main/activity" with the extra tab_name set to "benefits";
        // otherwise it shows the tips_sign_feed_dialog string as a toast over the fragment's
        // activity, with 1000 passed as the first argument.
        if (isSuccessful) navigateWithExtra("/main/activity", "tab_name", "benefits")
        else ToastUtils.makeText(1000, fragment.activity, fragment.getString(R.string.tips_sign_feed_dialog)).show()
    }
}
