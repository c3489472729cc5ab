package video.player

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.f0_2
import com.google.android.exoplayer2.i0_2
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.w0_2
import com.quadevik.mitevel.video.R
import l6.o_2
import w5.y_2

object PlayerHelper {
    @JvmStatic
    fun setupFullscreenButton(player: i0_2, description : String, playerView: StyledPlayerView) {
        // playerView must sit under an AppCompatActivity context; any other context makes this
        // cast throw ClassCastException.
        val context = playerView.context as AppCompatActivity

        // Создаем StyledPlayerView для полноэкранного режима
        val playerViewFullscreen = StyledPlayerView(context, null).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Starts GONE so the overlay does not cover the normal player until fullscreen is
            // entered.
            visibility = View.GONE
            setBackgroundColor(Color.BLACK)
            setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT)
        }

        // Добавляем полноэкранный StyledPlayerView в layout
        val rootView = playerView.rootView as ViewGroup
        // Index childCount adds it as the last child, drawn above its siblings. Each call adds
        // another overlay, so call this once per playerView.
        rootView.addView(playerViewFullscreen, rootView.childCount)
        // The controller layouts must contain back, title and exo_fullscreen_icon. A missing id
        // gives null, and the next use of that view throws.
        val fullScreenBackButton = playerViewFullscreen.findViewById<ImageView>(R.id.back)
        val titleText: TextView = playerViewFullscreen.findViewById<AppCompatTextView>(R.id.title)
        val fullScreenButton = playerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
        val fullScreenButtonInPlayer = playerViewFullscreen.findViewById<ImageView>(R.id.exo_fullscreen_icon)

        fullScreenButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fullscreen_open))
        titleText.text = description
        // Настраиваем кнопку полноэкранного режима
        fullScreenButton.setOnClickListener(
            EnterFullscreenWithBackListener(
                activity = context, // Ссылка на текущую активность
                playerView = playerView, // Обычный плеер
                playerViewFullscreen = playerViewFullscreen, // Полноэкранный плеер
                player = player, // Логика воспроизведения
                fullScreenBackButton = fullScreenBackButton, // Кнопка "назад" в полноэкранном режиме
                normalScreenButton = fullScreenButtonInPlayer // Кнопка "вернуть размер"
            )
        )

        // Устанавливаем обработчик для выхода из полноэкранного режима
        fullScreenBackButton.setOnClickListener(
            ExitFullscreenWithBackListener(
                playerView = playerView, // Обычный плеер
                playerViewFullscreen = playerViewFullscreen, // Полноэкранный плеер
                player = player, // Логика воспроизведения
                activity = context // Ссылка на текущую активность
            )
        )

        // Сохраняем основной плеер в playerView
        playerView.player = player
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun loadMedia(player : i0_2, url: String, headers: Map<String, String>) {
        // An empty headers map leaves the factory with no request properties at all.
        val httpDataSourceFactory = o_2.a_2().apply {
            // Заменяем заголовки запросов по умолчанию переданными
            val requestProperties = a
            synchronized(requestProperties) {
                requestProperties.b = null
                (requestProperties.a as MutableMap<String, String>).clear()
                (requestProperties.a as MutableMap<String, String>).putAll(headers)
            }
        }

        // Определяем, используется ли HLS
        val mediaSource: w5.a_2 = if (url.contains("m3u8") || url.contains("m3u")) {
            // HLS Media Source
            val mediaItem = w0_2.a_2().apply { b = Uri.parse(url) }.a()
            // HLS requests go through the same factory, so they carry the passed headers.
            HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem)
        } else {
            // Обычный Media Source для других форматов
            val defaultDataSourceFactory = f0_2(a5.f_2(), 2)
            val mediaItem = w0_2.a_2().apply { b = Uri.parse(url) }.a()
            y_2(
                mediaItem,
                httpDataSourceFactory,
                defaultDataSourceFactory,
                com.google.android.exoplayer2.drm.a_2().b(mediaItem),
                com.google.android.exoplayer2.upstream.a_2(),
                1048576
            )

        }

        // Устанавливаем MediaSource в плеер
        player.n0(mediaSource)

        // Подготавливаем плеер
        player.prepare()
    }
}
