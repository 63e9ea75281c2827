package app.ima.player

import android.content.Context
import android.media.MediaPlayer
import android.widget.VideoView
import java.lang.ref.WeakReference

/**
 * The video surface an IMA ad plays on. It tells its container's IMA callbacks when the ad ends or
 * fails, and keeps the MediaPlayer so the ad volume can be set.
 */
class VideoPlayerView(context: Context) : VideoView(context) {
    private var delegate: WeakReference<ImaPlayerContainer> = WeakReference(null)
    private var mediaPlayer: MediaPlayer? = null

    /** Last volume set, 0 to 1; applied again whenever a new ad is prepared. */
    var volume: Float = 1f
        private set

    init {
        setOnPreparedListener { player ->
            mediaPlayer = player
            player.setVolume(volume, volume)
        }
        setOnCompletionListener {
            val container = delegate.get() ?: return@setOnCompletionListener
            container.adMediaInfos.firstOrNull()?.let { info -> container.callbacks.forEach { it.onEnded(info) } }
        }
        setOnErrorListener { _, _, _ ->
            val container = delegate.get()
            container?.adMediaInfos?.firstOrNull()?.let { info -> container.callbacks.forEach { it.onError(info) } }
            true
        }
    }

    fun setDelegate(delegate: WeakReference<ImaPlayerContainer>) {
        this.delegate = delegate
    }

    fun setVolume(value: Float) {
        volume = value.coerceIn(0f, 1f)
        mediaPlayer?.setVolume(volume, volume)
    }
}
