/*
 * Handles clicks on the video tab by selecting tab 1 when another tab is showing, and otherwise
 * posting a video refresh fragment result to the main fragment's children.
 */
package com.quadevik.mitevel.main

import android.os.Bundle
import android.view.View
import databinding.TabBinding

class VideoTabClickListener(private val views: TabBinding, private val fragment: MainFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        views.let {
            it.tabLayout.let {
                if (it.selectedTabPosition != 1) {
                    it.selectTab(it.getTabAt(1), true)
                } else {
                    with(fragment) {
                        childFragmentManager.setFragmentResult("key_video_refresh", Bundle())
                    }
                }
            }
        }
    }
}
