/*
 * Shows the offline download settings from OfflineSettingViewModel state and turns user input into
 * view-model actions. Each state change rebuilds a three-row list for a multi-type adapter whose
 * delegates call back into this fragment through the listener interfaces. These callbacks, the
 * download button and visibility changes only send OfflineSettingAction values. The view model
 * answers with new state, or with an OnDownloadStarted event that closes the activity.
 */
package com.quadevik.mitevel.news.offline.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener as throttledClick
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.news.offline.manager.OfflineDownloadManager
import databinding.OfflineDownloadSettingBinding
import offline.setting.AutoDownloadDelegate
import offline.setting.AutoDownloadListener
import offline.setting.CategoryListDelegate
import offline.setting.CategoryListener
import offline.setting.OfflineCountDelegate
import offline.setting.SettingListener

class OfflineSettingFragment : BaseFragment<ViewBinding>(), CategoryListener, SettingListener, AutoDownloadListener {
    /**
     * Mavericks scopes this view model to the fragment and runs invalidate again whenever its
     * state changes.
     */
    val viewModel: OfflineSettingViewModel by fragmentViewModel()
    /**
     * One adapter serves every row and picks a delegate by the item's class, so each data class
     * needs a register call in onViewsReady.
     */
    private val adapter = MultiTypeListAdapter<Any>(DiffItemCallback())
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // binding is typed as ViewBinding, so each use below casts it back to this concrete class.
        return OfflineDownloadSettingBinding.inflate(inflater, container, false)
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            val itemList = arrayListOf<DiffableItem>()
            val categoryItems = state.categoryItems
            // The row order is fixed: auto-download, then categories, then counts, rebuilt in full
            // on each state change.
            itemList.add(AutoDownloadData(state.isWifiAutoDownload))
            itemList.add(CategoryListData(categoryItems))
            itemList.add(ChooseCountData(state.countItems))
            adapter.submitList(itemList, true)
            // downloading is possible only when at least one category is chosen
            var enable = false
            // Once a chosen category is seen, enable stays true, so three categories with only the
            // second one chosen still enable the button.
            categoryItems.forEach {
                if (it.isChoose) {
                    enable = true
                    return@forEach
                }
            }
            (binding as OfflineDownloadSettingBinding).downloadTv.isEnabled = enable
        }
    }

    override fun onViewsReady() {
        applyImmerseLayout(this, requireActivity().window, (binding as OfflineDownloadSettingBinding).topBar)
        (binding as OfflineDownloadSettingBinding).backIv.throttledClick {
            requireActivity().finish()
        }
        adapter.run {
            // Each delegate gets this fragment as its listener, which routes row input to the
            // callbacks at the end of the class.
            register(AutoDownloadData::class.java, AutoDownloadDelegate(this@OfflineSettingFragment))
            register(CategoryListData::class.java, CategoryListDelegate(this@OfflineSettingFragment))
            register(ChooseCountData::class.java, OfflineCountDelegate(this@OfflineSettingFragment))
        }
        (binding as OfflineDownloadSettingBinding).run {
            val manager = LinearLayoutManager(requireContext())
            recyclerView.layoutManager = manager
            recyclerView.adapter = adapter
        }
        (binding as OfflineDownloadSettingBinding).downloadTv.setOnClickListener {
            // The button only sends the action, and the screen waits for the OnDownloadStarted
            // event before it closes.
            viewModel.handleAction(OfflineSettingAction.OnSaveConfig)
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // This runs on every visibility change, including when isVisible is false, so categories
        // are reloaded on both show and hide.
        viewModel.handleAction(OfflineSettingAction.OnLoadCategories)
    }

    override fun onPostViewCreated() {
        observeEvents(viewModel) {
            when (it) {
                OfflineSettingEvent.OnDownloadStarted -> {
                    // report the started download to the calling screen
                    requireActivity().setResult(100)
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onCategorySelected(category: CategoryItem) {
        viewModel.handleAction(OfflineSettingAction.OnToggleCategory(category))
    }

    override fun onSettingSelected(action: CountItem) {
        viewModel.handleAction(OfflineSettingAction.OnChooseCount(action))
    }

    override fun onAutoDownloadChanged(isAutoDownload: Boolean) {
        // The manager flag is set directly here, before the view model receives the action.
        OfflineDownloadManager.autoDownload = isAutoDownload
        viewModel.handleAction(OfflineSettingAction.OnToggleAutoDownload(isAutoDownload))
    }
}
