/*
 * Logs the user out, switches MeFragment to its logged-out display, then reports a logout click
 * statistic.
 */
package com.quadevik.mitevel.user.me

import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.user.stat.MePageStatEvent

internal class MeFragmentInitViewDialogClosure15x1(private val fragment: MeFragment) : () -> Unit {
    override fun invoke() {
        fragment.loginService.logout()
        // This runs after logout(), so the page is redrawn only once the session has been ended.
        fragment.showLoggedOutState()
        //统计me页logout按钮
        MePageStatEvent(
                CommonEventValue.Action.CLICK
        ).apply {
            btnEvent.set(MePageStatEvent.Btn.LOGOUT)
            report()
        }
    }
}
