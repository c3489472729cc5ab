/*
 * Copies every video in the given state with underEdit set to true and passes the new list to the
 * view model through ReadyDeleteVideoUpdate, leaving the other state fields unchanged.
 */
package com.quadevik.mitevel.video.download

import com.quadevik.mitevel.video.export.data.DownloadVideo

internal class DownloadVideoViewModelReadyDeleteVideoClosure(private val viewModel: DownloadVideoViewModel) :
    (DownloadVideoViewState) -> Unit {
    override fun invoke(p1: DownloadVideoViewState) {
        val tempVideos = mutableListOf<DownloadVideo>()
        p1.videos.forEach {
            tempVideos.add(
                it.copy(
                    underEdit = true
                )
            )
        }
        viewModel.updateState(DownloadVideoViewModel.ReadyDeleteVideoUpdate(tempVideos))
    }
}
