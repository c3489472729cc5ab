/*
 * Receives a chosen video category through fragment results and selects its tab against the view
 * model's current state.
 */
package com.quadevik.mitevel.video.main

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.airbnb.mvrx.withState

internal class VideoCategoryResultListener(private val fragment: VideoListFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "key_video_category" -> {
                result.getString("key_video_category", "")?.let {
                    // withState runs the handler once, right away, with the state as it is now.
                    withState(fragment.viewModel, SelectCategoryHandler(fragment, it))
                }
            }
        }
    }
}
