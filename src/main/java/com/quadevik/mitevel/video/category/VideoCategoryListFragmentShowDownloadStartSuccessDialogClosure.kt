package com.quadevik.mitevel.video.category

import android.support.v4.media.session.j_2

internal object VideoCategoryListFragmentShowDownloadStartSuccessDialogClosure : () -> Unit {
    override fun invoke() {
        j_2.f("/video/download")
    }
}
