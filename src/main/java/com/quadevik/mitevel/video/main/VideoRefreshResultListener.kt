/*
 * Passes a video refresh request on to child fragments by posting the same key, with an empty
 * bundle, on the child fragment manager.
 */
package com.quadevik.mitevel.video.main

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

internal class VideoRefreshResultListener(private val fragment: VideoListFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "key_video_refresh" -> {
                fragment.childFragmentManager.setFragmentResult("key_video_refresh", Bundle())
            }
        }
    }
}
