/*
 * Player setup helpers. setupFullscreenButton builds a second, hidden StyledPlayerView over the
 * whole window and wires the inline fullscreen icon and the fullscreen back button to listeners
 * that move the player between the two views. loadMedia builds a media source for a URL with the
 * given HTTP headers, picking HLS or progressive loading from the URL text, then sets it on the
 * player and prepares it.
 */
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
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.quadevik.mitevel.video.R

object PlayerHelper {
    @JvmStatic
    fun setupFullscreenButton(player: ExoPlayer, description : String, playerView: StyledPlayerView) {
        // The view's context must be an AppCompatActivity; a wrapped context makes this cast throw
        // ClassCastException.
        val context = playerView.context as AppCompatActivity

        // Создаем StyledPlayerView для полноэкранного режима
        val playerViewFullscreen = StyledPlayerView(context, null).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            visibility = View.GONE
            setBackgroundColor(Color.BLACK)
            // Keeps the full height and sets the width from the video's aspect ratio.
            setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT)
        }

        // Добавляем полноэкранный StyledPlayerView в layout
        val rootView = playerView.rootView as ViewGroup
        // Adding at index childCount puts the view last, so it is drawn above the root's existing
        // children; each call to this method adds another such view.
        rootView.addView(playerViewFullscreen, rootView.childCount)
        // These ids are looked up in the new view's controller layout; if one is missing, the
        // later property or listener calls throw NullPointerException.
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

    /**
     * Replaces whatever the player had queued and prepares it; playback starts only if
     * playWhenReady is set elsewhere.
     */
    @JvmStatic
    fun loadMedia(player : ExoPlayer, url: String, headers: Map<String, String>) {
        // The headers become the default request properties of every HTTP request this source
        // makes, for playlists and segments alike.
        val httpDataSourceFactory = DefaultHttpDataSource.Factory().apply {
            // Заменяем заголовки запросов по умолчанию переданными
            setDefaultRequestProperties(headers)
        }

        // Определяем, используется ли HLS
        val mediaSource: MediaSource = if (url.contains("m3u8") || url.contains("m3u")) {
            // HLS Media Source
            val mediaItem = MediaItem.Builder().setUri(Uri.parse(url)).build()
            // Chosen whenever the URL contains m3u8 or m3u anywhere, query included; for example,
            // a path ending in index.m3u8 comes here, while one ending in clip.mp4 takes the
            // progressive branch.
            HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem)
        } else {
            // Обычный Media Source для других форматов
            val mediaItem = MediaItem.Builder().setUri(Uri.parse(url)).build()
            // DefaultExtractorsFactory detects the container from the data; 1048576 bytes (1 MiB)
            // is how much is read between checks on whether loading should continue.
            ProgressiveMediaSource.Factory(httpDataSourceFactory, DefaultExtractorsFactory())
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(mediaItem)

        }

        // Устанавливаем MediaSource в плеер
        player.setMediaSource(mediaSource)

        // Подготавливаем плеер
        player.prepare()
    }
}
