/*
 * Dialog confirm action that navigates to the /video/download route.
 */
package com.quadevik.mitevel.video.detail

import router.RouterHelper

object VideoDetailFragmentShowDownloadStartSuccessDialogClosure : () -> Unit {
    override fun invoke() {
        RouterHelper.navigation("/video/download")
    }
}
