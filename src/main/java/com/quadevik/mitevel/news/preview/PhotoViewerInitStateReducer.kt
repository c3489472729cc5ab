/*
 * Mavericks reducer that copies the old PhotoViewerState with its urls and index replaced.
 */
package com.quadevik.mitevel.news.preview

private class PhotoViewerInitStateReducer(
    private val urls: List<String>,
    private val index: Int
) : Function1<PhotoViewerState, PhotoViewerState> {

    override fun invoke(oldState: PhotoViewerState): PhotoViewerState =
        oldState.copy(
            urls = urls,
            index = index,
        )
}
