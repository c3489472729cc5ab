package adplayback

import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.Bundleable

/**
 * The ad groups of one piece of media, kept in a Bundle by [toBundle] and read back by [CREATOR].
 * [NONE] is media without ads.
 */
class AdPlaybackInfo(val adGroups: List<AdGroup>) : Bundleable {

    override fun toBundle(): Bundle = Bundle().apply {
        putParcelableArrayList(KEY_AD_GROUPS, ArrayList(adGroups.map { it.toBundle() }))
    }

    /**
     * One ad group: its ads' uris and durations, the per-ad values in [adGroupTimesUs] and the
     * length of the content it interrupts. The bundle keys are the ones AdEventHandler reads.
     */
    class AdGroup(
        val adDurationUs: Long,
        val adGroupCount: Int,
        val removedAdGroupCount: Int,
        val adGroupTimesUs: IntArray,
        val adUris: Array<Uri>,
        val adGroupDurationsUs: LongArray,
        val contentDurationUs: Long,
        val isLive: Boolean
    ) : Bundleable {

        override fun toBundle(): Bundle = Bundle().apply {
            putLong(KEY_AD_DURATION_US, adDurationUs)
            putInt(KEY_AD_GROUP_COUNT, adGroupCount)
            putInt(KEY_REMOVED_AD_GROUP_COUNT, removedAdGroupCount)
            putParcelableArrayList(KEY_AD_URIS, ArrayList(adUris.toList()))
            putIntArray(KEY_AD_GROUP_TIMES_US, adGroupTimesUs)
            putLongArray(KEY_AD_GROUP_DURATIONS_US, adGroupDurationsUs)
            putLong(KEY_CONTENT_DURATION_US, contentDurationUs)
            putBoolean(KEY_IS_LIVE, isLive)
        }

        companion object {
            const val KEY_AD_DURATION_US = "0"
            const val KEY_AD_GROUP_COUNT = "1"
            const val KEY_REMOVED_AD_GROUP_COUNT = "2"
            const val KEY_AD_URIS = "3"
            const val KEY_AD_GROUP_TIMES_US = "4"
            const val KEY_AD_GROUP_DURATIONS_US = "5"
            const val KEY_CONTENT_DURATION_US = "6"
            const val KEY_IS_LIVE = "7"

            /** Reads a group back from the keys [toBundle] writes; missing keys read as 0, false or empty. */
            @JvmField
            val CREATOR = Bundleable.Creator<AdGroup> { bundle ->
                AdGroup(
                    bundle.getLong(KEY_AD_DURATION_US),
                    bundle.getInt(KEY_AD_GROUP_COUNT),
                    bundle.getInt(KEY_REMOVED_AD_GROUP_COUNT),
                    bundle.getIntArray(KEY_AD_GROUP_TIMES_US) ?: intArrayOf(),
                    bundle.getParcelableArrayList<Uri>(KEY_AD_URIS)?.toTypedArray() ?: arrayOf(),
                    bundle.getLongArray(KEY_AD_GROUP_DURATIONS_US) ?: LongArray(0),
                    bundle.getLong(KEY_CONTENT_DURATION_US),
                    bundle.getBoolean(KEY_IS_LIVE)
                )
            }
        }
    }

    companion object {
        private const val KEY_AD_GROUPS = "0"

        /** Media without ads. */
        @JvmField
        val NONE = AdPlaybackInfo(emptyList())

        /** Reads the ad groups back from the bundle [toBundle] wrote; none gives [NONE]. */
        @JvmField
        val CREATOR = Bundleable.Creator<AdPlaybackInfo> { bundle ->
            val groups = bundle.getParcelableArrayList<Bundle>(KEY_AD_GROUPS)
            if (groups.isNullOrEmpty()) NONE else AdPlaybackInfo(groups.map { AdGroup.CREATOR.fromBundle(it) })
        }
    }
}
