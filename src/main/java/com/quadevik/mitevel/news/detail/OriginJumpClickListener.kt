/*
 * Forwards every click to jumpToOrigin, ignoring the clicked view.
 */
package com.quadevik.mitevel.news.detail

import android.view.View

class OriginJumpClickListener(
    private val fragment: RenderDetailFragment
): View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.jumpToOrigin()
    }
}
