package com.quadevik.mitevel.video.download

import androidx.recyclerview.widget.RecyclerView
import databinding.DownloadListBinding

class ListHeightAdjuster(private val view: RecyclerView, private val fragment : DownloadListFragment) :
    Runnable {
    // Gives the adjusted view the same height as the reference view
    override fun run() {
        val binding = fragment.binding as DownloadListBinding
        binding.adjustedView.layoutParams.height = binding.referenceView.height
        binding.adjustedView.requestLayout()
    }


}
