package video.player

import android.util.Log
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.a1_2
import com.google.android.exoplayer2.e2_2
import com.google.android.exoplayer2.m_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.p1_2
import com.google.android.exoplayer2.q1_2
import com.google.android.exoplayer2.w0_2
import k6.t_2

/**
 * A listener that reacts to nothing: every callback is empty except D, which logs. Use it where a
 * q1_2.c_2 is required but no callback should run.
 */
class NoOpPlayerListener : q1_2.c_2 {
    override fun B(index: Int) {}

    override fun D(error: ExoPlaybackException) {
        // Logs under the same tag as the state listeners, so errors from all three appear together
        // under PlayerViewManager.
        Log.e("PlayerViewManager", error.toString())
    }

    override fun E(error: e2_2) {}
    override fun F(isLoading: Boolean) {}
    override fun G(reason: q1_2.a_2) {}
    override fun H(reason: Int, playWhenReady: Boolean) {
    }

    override fun J(state: Int) {
    }
    override fun L(mediaMetadata: m_2) {}
    override fun M(reason: Int, oldPosition: q1_2.d_2, newPosition: q1_2.d_2) {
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
