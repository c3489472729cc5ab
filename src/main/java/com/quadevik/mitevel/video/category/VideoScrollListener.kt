/*
 * Couples list scrolling with video playback and image loading. When the playing item leaves the
 * visible range, its player is stopped and released. In scroll-play mode, the first visible item's
 * player takes over playback. Near the end of the list, more items are loaded unless a load is
 * already running. Glide requests pause during scrolling and resume once it is idle. State is
 * shared through PlayerRegistry: lastPlayerPair holds the position and player now playing, and
 * players maps positions to players.
 */
package com.quadevik.mitevel.video.category

import androidx.recyclerview.widget.RecyclerView

import com.quadevik.mitevel.video.repository.VideoPreferences
import com.quadevik.mitevel.video.repository.VideoPlayType
import com.scwang.smart.refresh.layout.constant.RefreshState

import kotlin.Pair

import video.player.PlayerRegistry

import scroll.ListScrollListener

class VideoScrollListener(
    val fragment: VideoCategoryListFragment
) : ListScrollListener() {
    override fun onScrollChanged(recyclerView: RecyclerView, newState: Int) {

    }

    /**
     * 当前播放的条目超出可见范围时，暂停并释放其播放器
     */
    override fun onVisibleRangeChanged(firstVisiblePos: Int, endVisibleItemPos: Int) {
        // With no playing pair, -1 is used; it lies below any first position of 0 or more, so the
        // branch runs, but the let below then does nothing.
        val playingPos = PlayerRegistry.lastPlayerPair?.first ?: -1
        if (playingPos < firstVisiblePos || playingPos > endVisibleItemPos) {
            //当前屏幕范围外,暂停，释放播放器
            PlayerRegistry.lastPlayerPair?.let {
                val player = it.second
                // The pair is cleared before the player gets setPlayWhenReady(false) and release(), so the
                // registry never keeps a released player.
                PlayerRegistry.lastPlayerPair = null
                player?.setPlayWhenReady(false)
                player?.release()
            }
        }
    }

    override fun onLoadMore() {
        // Skipping while the state is Loading keeps a second load-more from starting before the
        // current one ends.
        if (fragment.binding.refreshLayout.state != RefreshState.Loading) {
            fragment.binding.refreshLayout.autoLoadMore()
        }
    }

    /**
     * 自动播放处理方案
     * 切换到首个可见条目的播放器，原播放器暂停
     */
    override fun onFirstVisibleItem(firstVisiblePos: Int) {
        if (VideoPreferences().getVideoPlayType2() == VideoPlayType.ScrollPlay.type) {
            val ablePlayer = firstVisiblePos //当前可以滑动播放视频
            ablePlayer.toString()
            if (ablePlayer != -1) {
                //切换可播放的播放器
                PlayerRegistry.players[ablePlayer]?.let {
                    // Only when it is not playing: the previous player gets
                    // setPlayWhenReady(false), then the new one gets setPlayWhenReady(true) and
                    // becomes lastPlayerPair.
                    if (!it.isPlaying) {
                        PlayerRegistry.lastPlayerPair?.second?.setPlayWhenReady(false)
                        PlayerRegistry.players[ablePlayer]?.setPlayWhenReady(true)
                        PlayerRegistry.lastPlayerPair = Pair(ablePlayer, PlayerRegistry.players[ablePlayer]!!)
                    }
                }
            }
        }
    }

    override fun onScrollStateChange(newState: Int, recyclerView: RecyclerView) {
        // A state of 0 is RecyclerView's idle state; any other state, dragging or settling, pauses
        // Glide requests for this activity.
        if (newState == 0) {
            // Glide is called only while the fragment is added and its activity is not destroyed.
            if (fragment.isAdded && fragment.requireActivity() != null && !fragment.requireActivity().isDestroyed) {
                val activity = fragment.requireActivity()
                com.bumptech.glide.Glide.with(activity).resumeRequests()
            }
        } else if (fragment.isAdded && fragment.requireActivity() != null && !fragment.requireActivity().isDestroyed) {
            val activity = fragment.requireActivity()
            com.bumptech.glide.Glide.with(activity).pauseRequests()
        }
    }

}
