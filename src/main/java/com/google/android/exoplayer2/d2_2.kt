package com.google.android.exoplayer2

import adplayback.AdPlaybackInfo
import android.os.Bundle

/**
 * The app's timeline helper under the name AdEventHandler uses: [b_2] is one period of a timeline
 * (which window it belongs to, its length, where it starts, its ads), kept in a Bundle under the
 * keys [b_2.h]..[b_2.l].
 */
class d2_2 {
    class b_2 : Bundleable {
        @JvmField var id: Any? = null
        @JvmField var uid: Any? = null
        @JvmField var windowIndex = 0
        @JvmField var durationUs = C.TIME_UNSET
        @JvmField var positionInWindowUs = 0L
        @JvmField var adPlaybackState: AdPlaybackInfo = AdPlaybackInfo.NONE
        @JvmField var isPlaceholder = false

        /** Sets every field at once and returns this period. */
        fun h(
            id: Any?,
            uid: Any?,
            windowIndex: Int,
            durationUs: Long,
            positionInWindowUs: Long,
            adPlaybackState: AdPlaybackInfo,
            isPlaceholder: Boolean
        ): b_2 {
            this.id = id
            this.uid = uid
            this.windowIndex = windowIndex
            this.durationUs = durationUs
            this.positionInWindowUs = positionInWindowUs
            this.adPlaybackState = adPlaybackState
            this.isPlaceholder = isPlaceholder
            return this
        }

        /** Writes only what differs from a new period, under the keys AdEventHandler reads. */
        override fun toBundle(): Bundle = Bundle().apply {
            if (windowIndex != 0) putInt(h, windowIndex)
            if (durationUs != C.TIME_UNSET) putLong(i, durationUs)
            if (positionInWindowUs != 0L) putLong(j, positionInWindowUs)
            if (isPlaceholder) putBoolean(k, isPlaceholder)
            if (adPlaybackState != AdPlaybackInfo.NONE) putBundle(l, adPlaybackState.toBundle())
        }

        companion object {
            /** Window index. */
            @JvmField val h = "0"
            /** Duration in microseconds. */
            @JvmField val i = "1"
            /** Position in the window in microseconds. */
            @JvmField val j = "2"
            /** Whether the period is a placeholder (read as "live" by AdEventHandler). */
            @JvmField val k = "3"
            /** The ads, as an AdPlaybackInfo bundle. */
            @JvmField val l = "4"
        }
    }
}
