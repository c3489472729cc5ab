/*
 * Handles a region change: reads the chosen country-language entry and refreshes the flag and the
 * title button. When an entry is present, it also rebuilds the pager and loads categories for that
 * region, and it always refreshes the region last.
 */
package com.quadevik.mitevel.video.main

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.quadevik.mitevel.base.local.data.CountryLangEntity
import com.quadevik.mitevel.video.category.VideoListAction

internal class VideoRegionResultListener(private val fragment: VideoListFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "key_video_region" -> {
                // Android 13 (TIRAMISU) added the typed getParcelable; older releases need the
                // deprecated untyped overload.
                val countryLangEntity: CountryLangEntity? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable("item", CountryLangEntity::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable("item")
                }
                countryLangEntity.toString()
                fragment.updateNationFlag()
                fragment.updateTitleRightBtn()
                // With no entry, only the flag, the title button and the region are refreshed; the
                // pager and categories stay as they were.
                countryLangEntity?.let {
                    fragment.setupViewPager()
                    fragment.viewModel.handleAction(VideoListAction.GetVideoCategoryByRegion(it))
                }
                fragment.refreshRegion()
            }
        }
    }
}
