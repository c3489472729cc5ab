/*
 * Listens for fragment results and, only for the "extra_refresh" key, asks the fragment's view
 * model to reload video categories; the result bundle is ignored.
 */
package com.quadevik.mitevel.video.main

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.quadevik.mitevel.video.category.VideoListAction

internal class ExtraRefreshResultListener(private val fragment: VideoListFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "extra_refresh" -> {
                fragment.viewModel.handleAction(VideoListAction.GetVideoCategory)
            }
        }
    }
}
