package video.player

import com.google.android.exoplayer2.Player

// Класс для хранения ID плеера : ссылка на плеер
object PlayerRegistry {
    @JvmField
    val players = LinkedHashMap<Int, Player?>()
    @JvmField
    var lastPlayerPair : Pair<Int, Player>? = null

    object PlayerReleaser {
        @JvmStatic
        fun releaseAll() {
            // Releases in insertion order; null values are skipped.
            players.forEach { it.value?.release() }
        }
    }
}
