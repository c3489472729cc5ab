package com.quadevik.mitevel.video.detail

import android.support.v4.media.session.j_2

object VideoDetailFragmentShowDownloadStartSuccessDialogClosure : () -> Unit {
    override fun invoke() {
        j_2.f("/video/download")
    }
}
