/*
 * Parameterless callback that navigates the router to the "/video/download" route.
 */
package com.quadevik.mitevel.video.category

import router.RouterHelper

internal object VideoCategoryListFragmentShowDownloadStartSuccessDialogClosure : () -> Unit {
    override fun invoke() {
        RouterHelper.navigation("/video/download")
    }
}
