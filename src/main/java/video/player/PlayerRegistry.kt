package video.player

import com.google.android.exoplayer2.n_2

// Класс для хранения ID плеера : ссылка на плеер
object PlayerRegistry {
    @JvmField
    val players = LinkedHashMap<Int, n_2?>()
    @JvmField
    var lastPlayerPair : Pair<Int, n_2>? = null

    object PlayerReleaser {
        @JvmStatic
        fun releaseAll() {
            // Releases in insertion order; null values are skipped.
            players.forEach { it.value?.release() }
        }
    }
}
