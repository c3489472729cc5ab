package app.compat

import com.fenmero.framework.frame.utils.getGson
import com.google.gson.reflect.TypeToken
import com.quadevik.mitevel.video.export.data.VideoRates
import com.quadevik.mitevel.video.export.data.VideoThumbnail

/**
 * Room type converters of the video tables: thumbnail, rates and headers are stored as JSON text.
 * The DAOs call them both through an instance and statically.
 */
class JsonConverters {

    fun thumbnailToJson(value: VideoThumbnail): String = getGson().toJson(value)

    fun thumbnailFromJson(value: String): VideoThumbnail? = toVideoThumbnail(value)

    fun ratesToJson(value: VideoRates): String = getGson().toJson(value)

    fun ratesFromJson(value: String): VideoRates? = toVideoRates(value)

    fun headersToJson(value: Map<String, String>): String = getGson().toJson(value)

    fun headersFromJson(value: String?): Map<String, String>? = toHeaders(value)

    companion object {
        private val headersType = object : TypeToken<Map<String, String>>() {}.type

        @JvmStatic
        fun toVideoThumbnail(value: String): VideoThumbnail? =
            getGson().fromJson(value, VideoThumbnail::class.java)

        @JvmStatic
        fun toVideoRates(value: String): VideoRates? = getGson().fromJson(value, VideoRates::class.java)

        /** A null text gives a null map, which the callers reject. */
        @JvmStatic
        fun toHeaders(value: String?): Map<String, String>? =
            value?.let { getGson().fromJson<Map<String, String>>(it, headersType) }

        @JvmStatic
        fun toStringMap(value: String?): Map<String, String>? = toHeaders(value)
    }
}
