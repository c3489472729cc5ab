/*
 * Forwards Play install-state callbacks to UpdateManager, showing its restart dialog once a
 * download completes.
 */
package com.quadevik.mitevel.base.update

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

internal class InstallStateListener : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == 11) { // 下载完成
            // The activity is held weakly and may already be collected; then nothing is shown.
            if (UpdateManager.activityRef?.get() != null) {
                UpdateManager.showCompleteUpdateDialog(UpdateManager.activityRef!!.get()!!)
            }
        }
    }

}
