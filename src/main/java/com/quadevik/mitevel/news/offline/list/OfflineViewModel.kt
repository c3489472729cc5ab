/*
 * Connects the shared OfflineDownloadManager to MVI state for the offline news screen. The init
 * block installs this instance as the manager's single listener, so download callbacks update the
 * total, the success count, the current category and the downloading flag, and onCleared removes
 * it. handleAction turns UI events into manager calls, database and file deletion, ad loading and
 * statistics events. startTiming runs a ticking flow that feeds state until stopTiming or a
 * terminal callback cancels it.
 */
package com.quadevik.mitevel.news.offline.list

import androidx.lifecycle.viewModelScope
import com.fenmero.ads.admob.NativeAdManager
import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.news.offline.manager.OfflineDownloadListener
import com.quadevik.mitevel.news.offline.manager.OfflineDownloadManager
import com.quadevik.mitevel.news.stat.OfflineDownloadType
import com.quadevik.mitevel.news.stat.OfflineStatEvent
import toast.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class OfflineViewModel(initialState: OfflineState): MviViewModel<OfflineState, OfflineEvent, OfflineEffect>(initialState) {
    /** setState for the helpers outside this class (Mavericks keeps it protected). */
    internal fun updateState(reducer: OfflineState.() -> OfflineState) = setState(reducer)

    /**
     * Null means no timer is running, and startTiming uses this to avoid launching a second one.
     */
    private var timingJob: Job? = null

    init {
        // The listener is one assignable slot, so another OfflineViewModel overwrites it and this
        // instance stops receiving callbacks.
        OfflineDownloadManager.listener = object : OfflineDownloadListener {
            override fun onCategoryStart(category: String) {
                setState {
                    copy(
                        currentDownloadCategory = category
                    )
                }
            }

            override fun onStart(count: Int) {
                setState {
                    // A new batch resets the success count to 0, so progress counts up against the
                    // new total instead of continuing from an earlier run.
                    copy(downloadTotalCount = count, downloadSuccessCount = 0, isStartDowning = true)
                }
                startTiming()
            }

            override fun onProgress(success: Int) {
                setState {
                    copy(downloadSuccessCount = success)
                }
            }

            override fun onMessage(category: String) {
                sendEffect(OfflineEffect.Dismiss)
            }

            // Success, failure and cancel share the same teardown: they clear the downloading
            // flag, stop the timer and dismiss. Failure also shows the network error toast.
            override fun onSuccess() {
                setState {
                    copy(
                        isStartDowning = false
                    )
                }
                sendEffect(OfflineEffect.Dismiss)
                stopTiming()
            }

            override fun onFailure() {
                setState {
                    copy(
                        isStartDowning = false
                    )
                }
                stopTiming()
                sendEffect(OfflineEffect.Dismiss)
                ToastUtils.show(R.string.common_network_error)
            }

            override fun onCancel() {
                setState {
                    copy(
                        isStartDowning = false
                    )
                }
                stopTiming()
                sendEffect(OfflineEffect.Dismiss)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the listener stops the manager from calling back into a cleared ViewModel.
        OfflineDownloadManager.listener = null
        stopTiming()
    }

    override fun handleAction(action: OfflineEvent) {
        when (action) {
            is OfflineEvent.RetryRequested -> {
                viewModelScope.launch(Dispatchers.IO) {
                    NativeAdManager.loadNativeAdsCallback(1) {
                        setState {
                            copy(ads = it)
                        }
                    }
                }
            }
            is OfflineEvent.LoadMoreRequested -> {
                // Reads progress from the manager's current counters rather than waiting for a
                // callback, then starts the timer.
                setState { copy(downloadTotalCount = OfflineDownloadManager.totalCount, downloadSuccessCount = OfflineDownloadManager.downloadedCount, isStartDowning = true) }
                startTiming()
            }
            is OfflineEvent.BackPressed -> {
                viewModelScope.launch(Dispatchers.IO, block = OfflineViewModelLoadOfflineNewsClosure(this))
            }
            is OfflineEvent.RefreshRequested -> {
                // Writes the manager's flags directly, then repeats the cancel callback's local
                // cleanup.
                OfflineDownloadManager.cancelled = true
                OfflineDownloadManager.running = false
                setState {
                    copy(
                        isStartDowning = false
                    )
                }
                stopTiming()
                sendEffect(OfflineEffect.Dismiss)
            }
            is OfflineEvent.SelectionCleared -> sendEffect(OfflineEffect.Dismiss)
            is OfflineEvent.DeleteConfirmed -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Rows are deleted before files. listFiles returns null when the path is not a
                    // readable directory, and delete fails on non-empty subdirectories, so only
                    // plain top-level files are removed.
                    DBManager.offlineNewsDao().deleteAll()
                    val dir = File(OfflineDownloadManager.getOfflineDirPath())
                    if (dir.exists()) {
                        dir.listFiles()?.forEach { it.delete() }
                    }
                    sendEffect(OfflineEffect.Dismiss)
                }
            }
            is OfflineEvent.DeleteCancelled -> {
                viewModelScope.launch {
                    // The download runs in its own coroutine, so the statistics event below is
                    // sent at once, not after the download ends.
                    OfflineDownloadManager.startDownloadOfflineNews(false)
                }
                OfflineStatEvent(OfflineStatEvent.Action.DOWNLOAD).apply {
                    fromKey.set(OfflineDownloadType.DEFAULT)
                    categoryKey.set(OfflineDownloadManager.downloadConfig.categoryList.toString())
                    numKey.set(OfflineDownloadManager.downloadConfig.count)
                }.send()
            }
            is OfflineEvent.ToggleAutomaticDownload -> {
                val isOpen = action.isOpen
                // Writes the choice to the manager first, then mirrors it into state through the
                // reducer closure.
                OfflineDownloadManager.autoDownload = isOpen
                setState(OfflineViewModelToggleAutomaticDownloadClosure(isOpen))
            }
        }
    }

    fun startTiming() {
        // onCompletion clears timingJob, so after the flow finishes or is cancelled, the next call
        // can start a new timer.
        if (timingJob != null) return
        timingJob = flow(OfflineViewModelTimingCoroutinesClosure())
            .flowOn(Dispatchers.IO)
            .onCompletion(OfflineViewModelTimingCoroutinesClosure2 {
                timingJob = null
            })
            .onEach(OfflineViewModelTimingCoroutinesClosure3 {
                // Each emitted tick value goes to a reducer closure that updates state.
                setState(OfflineViewModelStartTimingClosure1x1(it))
            })
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    fun stopTiming() {
        // Cancels only a live job. Cancelling also runs onCompletion, which sets timingJob to null
        // as well.
        if (timingJob?.isActive == true) {
            timingJob?.cancel()
            timingJob = null
        }
    }
}
