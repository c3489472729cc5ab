/*
 * Copies every video in the given state with underEdit set to false and passes the new list to the
 * view model through ReadyNormalVideoUpdate, leaving the other state fields unchanged.
 */
package com.quadevik.mitevel.video.download

import com.quadevik.mitevel.video.export.data.DownloadVideo

internal class DownloadVideoViewModelReadyNormalVideoClosure(private val viewModel: DownloadVideoViewModel) :
    (DownloadVideoViewState) -> Unit {
    override fun invoke(p1: DownloadVideoViewState) {
        val tempVideos = mutableListOf<DownloadVideo>()
        p1.videos.forEach {
            tempVideos.add(
                it.copy(
                    underEdit = false
                )
            )
        }
        viewModel.updateState(DownloadVideoViewModel.ReadyNormalVideoUpdate(tempVideos))
    }
}
