/*
 * Holds the download list's screen state and fills it with pages of stored downloads read through
 * the DAO. getVideoList marks a load as running, swaps the observed LiveData for the one the DAO
 * returns at that page's offset, and rebuilds the state on the main thread for each emission. The
 * nested update classes replace only the video list, and the edit-mode closures pass them to
 * updateState.
 */
package com.quadevik.mitevel.video.download

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.video.export.data.DownloadVideo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadVideoViewModel(initialState: DownloadVideoViewState) :
    MviViewModel<DownloadVideoViewState, Any, BaseEffect>(
        initialState
    ), CoroutineScope {
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.IO
    /** The delete and edit-mode closures change the state through here. */
    internal fun updateState(reducer: DownloadVideoViewState.() -> DownloadVideoViewState) = setState(reducer)

    var videoList: LiveData<List<DownloadVideo>> = MutableLiveData()

    fun getVideoList(activity: AppCompatActivity, page: Int) {
        setState { copy(isRequest = true) }
        // 20 videos per page
        val offset = page * 20
        // Detaches the activity from the previous query's LiveData so that stale rows stop
        // reaching the state.
        videoList.removeObservers(activity)
        CoroutineScope(Dispatchers.IO).launch {
            videoList = DBManager.getDownloadVideoDao().getRecentVideos(offset)
            // LiveData.observe must be called on the main thread, hence the switch.
            withContext(Dispatchers.Main) {
                videoList.observe(activity, Observer { videoList ->
                    setState {
                        // Rebuilding the whole state resets isRequest to false; hasMore is true
                        // only for a full page, e.g. 20 rows at offset 40 for page 2.
                        DownloadVideoViewState(videoList.toMutableList(), page, videoList.size == 20, false)
                    }
                })
            }
        }
    }

    class ReadyDeleteVideoUpdate(val videos: MutableList<DownloadVideo>) :
        (DownloadVideoViewState) -> DownloadVideoViewState {
        override fun invoke(p1: DownloadVideoViewState): DownloadVideoViewState = p1.run {
            copy(videos = this@ReadyDeleteVideoUpdate.videos)
        }
    }

    class ReadyNormalVideoUpdate(val videos: MutableList<DownloadVideo>) :
        (DownloadVideoViewState) -> DownloadVideoViewState {
        override fun invoke(p1: DownloadVideoViewState): DownloadVideoViewState =
            p1.run { copy(videos = this@ReadyNormalVideoUpdate.videos) }
    }
}
