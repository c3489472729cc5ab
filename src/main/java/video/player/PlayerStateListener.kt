package video.player

import android.util.Log
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.a1_2
import com.google.android.exoplayer2.e2_2
import com.google.android.exoplayer2.i0_2
import com.google.android.exoplayer2.m_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.n_2
import com.google.android.exoplayer2.p1_2
import com.google.android.exoplayer2.q1_2
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.w0_2
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.video.export.data.Video
import k1.a_2
import k6.t_2

@Suppress("OverridingDeprecatedMember")
class PlayerStateListener(
    player: i0_2,
    private val playerView: StyledPlayerView,
    private val adapter: BindingViewHolder<a_2>,
    private val video: Video,
    private val callback: PlaybackCallback<a_2>
) : q1_2.c_2 {
    /**
     * Kept as n_2 because every callback method takes n_2.
     */
    private val player: n_2 = player

    override fun B(index: Int) {}

    override fun D(error: ExoPlaybackException) {
        // PlaybackCallback has no error method, so failures are only logged here under the tag
        // PlayerViewManager.
        Log.e("PlayerViewManager", error.toString())
    }

    override fun E(error: e2_2) {}
    override fun F(isLoading: Boolean) {}
    override fun G(reason: q1_2.a_2) {}

    override fun H(reason: Int, playWhenReady: Boolean) {
        adapter.binding
        // Обновляем статус воспроизведения
        callback.onPlayWhenReadyChanged(player, adapter, playWhenReady)
    }

    override fun J(state: Int) {
        adapter.binding
        // 1 goes to onIdle, 2 to onBuffering, 3 to onReady and 4 to onEnded. Any other value is
        // ignored.
        when (state) {
            1 -> {
                callback.onIdle(player, adapter)
            }
            2 -> {
                // Буферизация
                callback.onBuffering(player, adapter)
            }
            3 -> {
                // Готовность к воспроизведению
                val duration = playerView.player?.duration ?: video.duration

                // onReady passes the Video given at construction, so one listener serves one
                // video.
                callback.onReady(video, player, adapter)
            }
            4 -> {
                // Завершение воспроизведения
                callback.onEnded(player, adapter)
            }
        }
    }

    override fun L(mediaMetadata: m_2) {}

    override fun M(
        reason: Int,
        oldPosition: q1_2.d_2,
        newPosition: q1_2.d_2
    ) {
    }
    override fun O(error: a1_2?) {}
    override fun P(isPlaying: Boolean) {}
    override fun R(tracks: t_2) {}
    override fun T(parameters: q1_2.b_2) {}
    override fun X(value: Int, flag: Boolean) {}
    override fun Z(value: Int) {}
    override fun a(videoSize: n6.p_2) {}
    override fun d0(mediaItem: w0_2?, reason: Int) {}
    override fun e() {}
    override fun e0(list: List<*>) {}
    override fun f(value: a6.c_2) {}
    override fun g0(value: Int, flag: Boolean) {}
    override fun i0(error: ExoPlaybackException?) {}
    override fun j(metadata: Metadata?) {}

    override fun j0(first: Int, second: Int) {}

    override fun k0(playerError: p1_2) {}

    override fun n() {}

    override fun n0(flag: Boolean) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun q() {}

    override fun r(shuffleModeEnabled: Boolean) {}

    override fun v() {}
}
