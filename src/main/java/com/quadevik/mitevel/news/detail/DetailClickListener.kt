package com.quadevik.mitevel.news.detail

import ag.a_2
import android.view.View
import com.airbnb.mvrx.withState

/**
 * clickType 0 requires a RenderDetailFragment target; any other value casts target to a_2,
 * throwing ClassCastException on a mismatch.
 */
class DetailClickListener (
    private val target: Any,
    private val clickType: Int
): View.OnClickListener{
    override fun onClick(v: View?) {
        when(clickType){
            0 -> {
                val fragment = target as RenderDetailFragment
                withState(fragment.viewModel) { state -> fragment.onBottomLayoutClick(state) }
            }
            else -> (target as a_2).b()
        }
    }
}
