package com.quadevik.mitevel.base.update

/**
 * Looks up activityRef when each event arrives, so the dialog appears on the latest stored
 * activity.
 */
internal class InstallStateListener : q8.a_2 {

    override fun a(state: q8.b_2) {
        if (state.c() == 11) { // 下载完成
            if (UpdateManager.activityRef?.get() != null) {
                UpdateManager.showCompleteUpdateDialog(UpdateManager.activityRef!!.get()!!)
            }
        }
    }

}
