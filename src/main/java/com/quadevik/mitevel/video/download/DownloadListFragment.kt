/*
 * Fills a RecyclerView from DownloadVideoViewModel's videos state and keeps the empty view and the
 * Edit button in step with it. onViewsReady wires up the adapter and the buttons, and
 * onPostViewCreated subscribes to the state and requests the first page. Row taps come back
 * through DownloadItemListener. The companion's delete switches the fragment, the view model and
 * the button label between edit and normal mode together.
 */
package com.quadevik.mitevel.video.download

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.video.R
import com.quadevik.mitevel.news.detail.DetailClickListener2
import com.quadevik.mitevel.video.export.data.DownloadVideo
import databinding.DownloadListBinding
import diff.DiffItem
import downloads.DownloadItemListener
import downloads.DownloadVideoDelegate
import kotlinx.coroutines.launch
import router.RouterHelper

/**
 * The downloaded videos, newest first. A tap plays one; Edit shows each row's delete button, and a
 * delete removes that video from the store, which the list then follows.
 */
class DownloadListFragment : BaseFragment<DownloadListBinding>(), DownloadItemListener {

    /**
     * Mavericks creates this lazily. onEach, launch and withState below all reach this one
     * instance.
     */
    internal val viewModel: DownloadVideoViewModel by fragmentViewModel()

    /**
     * The diff callback lets submitList rebind only the rows whose items changed when a new videos
     * list arrives.
     */
    private val adapter = MultiTypeListAdapter<DiffItem>(DownloadVideoDiffCallback())

    /** Whether the rows show their delete buttons. */
    private var editing = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DownloadListBinding {
        return DownloadListBinding.inflate(inflater, container, false)
    }

    override fun onViewsReady() {
        // The fragment passes itself as the delegate's listener, so row clicks and delete taps
        // come back to onItemClick and onDeleteClick.
        adapter.register(DownloadVideo::class.java, DownloadVideoDelegate(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.editTv.setOnClickListener(DetailClickListener2(this, 3))
        // The adjuster runs once, just before the list's first draw when its size is known, and
        // then removes itself.
        OneShotPreDrawListener.add(binding.recyclerView, ListHeightAdjuster(binding.recyclerView, this))
    }

    override fun onPostViewCreated() {
        // onEach runs with the current videos and again after each change, so the list, empty view
        // and Edit button follow deletes without extra calls.
        viewModel.onEach(DownloadVideoViewState::videos) { videos ->
            adapter.submitList(videos.toList())
            binding.adjustedView.isVisible = videos.isEmpty()
            // While editing, Edit stays visible even after the last video is gone, so the user can
            // still leave edit mode.
            binding.editTv.isVisible = videos.isNotEmpty() || editing
        }
        // Pages count from 1 (the state's first page): page n lists the newest n * 20.
        viewModel.getVideoList(requireActivity() as AppCompatActivity, 1)
    }

    override fun onItemClick(video: DownloadVideo) {
        // Ignoring taps in edit mode keeps a tap meant for delete from opening the player.
        if (editing) return
        // The player gets both the id and the whole DownloadVideo as a Parcelable.
        RouterHelper.build("/video/download/player")
            .withString("extra_vid", video.videoId)
            .withParcelable("extra_video", video)
            .navigation()
    }

    override fun onDeleteClick(video: DownloadVideo) {
        // The delete runs in the view model's scope. The row disappears when the state changes and
        // onEach resubmits the list, not here.
        viewModel.launch(block = DownloadVideoViewModelDeleteVideoClosure(video))
    }

    companion object {
        /** Edit turns the rows' delete buttons on, and a second tap turns them off again. */
        fun delete(fragment: DownloadListFragment) {
            // The flag is flipped first so that the closure choice and the label below both read
            // the new mode.
            fragment.editing = !fragment.editing
            val viewModel = fragment.viewModel
            // withState hands over the state as it is at the tap, so the chosen closure works on
            // the current videos.
            com.airbnb.mvrx.withState(viewModel) { state ->
                if (fragment.editing) {
                    DownloadVideoViewModelReadyDeleteVideoClosure(viewModel)(state)
                } else {
                    DownloadVideoViewModelReadyNormalVideoClosure(viewModel)(state)
                }
            }
            // The label names the next action: Cancel while editing, Edit otherwise.
            fragment.binding.editTv.setText(
                if (fragment.editing) R.string.layout_label_cancel else R.string.layout_label_edit
            )
        }
    }
}
