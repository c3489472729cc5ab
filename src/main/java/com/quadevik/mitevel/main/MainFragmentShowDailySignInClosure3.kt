package com.quadevik.mitevel.main

import androidx.coordinatorlayout.widget.a_2
import com.quadevik.mitevel.R
import toast.AppToast

internal class MainFragmentShowDailySignInClosure3(private val fragment: MainFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(isSuccessful: Boolean) {
        fragment.onDailySignInFinished()
        if (isSuccessful) a_2.f("/main/activity", "tab_name", "benefits")
        else AppToast.makeText(1000, fragment.activity, fragment.getString(R.string.tips_sign_feed_dialog)).show()
    }
}
