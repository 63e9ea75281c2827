// Stand-in for relex LargeImage's LargeDraweeView (outside code, not served): a plain image view
// that downloads the image of a LargeImageInfo and shows it (no tiling or zoom gestures).
package me.relex.largeimage

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.net.URL
import kotlin.concurrent.thread

open class LargeDraweeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Loads [info]'s image off the main thread and shows it; a failed or empty URL leaves the view as it was. */
    fun load(info: LargeImageInfo) {
        val url = info.imageUrl
        if (url.isEmpty()) return
        thread(name = "LargeDraweeView") {
            val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
            if (bitmap != null) mainHandler.post { setImageBitmap(bitmap) }
        }
    }
}
