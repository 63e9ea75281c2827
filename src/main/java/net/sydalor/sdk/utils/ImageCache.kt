package net.sydalor.sdk.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.Log
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.sdk.exception.LargeImageSizeDownloadException

/**
 * A utility object for managing image loading, caching, and rendering.
 *
 * This class handles downloading images from a URL, caching them in memory
 * using a [MemoryCache], applying constraints such as maximum image size limits,
 * and rendering them into an [ImageView].
 */
object ImageCache {

    /**
     * Keyed by URL string; shared by every caller of this object.
     */
    private val memoryCache = MemoryCache()

    /**
     * Loads an image from the provided [url] into the given [iView] as a bitmap.
     *
     * If the image is already cached in memory, it will be retrieved directly from the cache.
     * Otherwise, the image will be downloaded asynchronously in a background coroutine,
     * cached, and then rendered on the main thread.
     *
     * @param url The remote image URL to load.
     * @param iView The [ImageView] into which the downloaded image will be rendered.
     * If `null`, a debug message is logged and nothing else is done.
     */
    fun requestImage(url: String, iView: ImageView?) {
        val view = iView ?: run {
            Log.debug("ImageView is null")
            return
        }

        // A NullPointerException from the cache lookup is treated as a miss, so the image is
        // downloaded instead.
        var photo = try {
            memoryCache.getResource(url)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            null
        }

        if (photo == null) {
            // Each miss starts its own download, so two requests for the same uncached URL both
            // download it.
            CoroutineScope(Dispatchers.Default).launch {
                photo = downloadBitmap(view, url)
                // A failed download stores null under the URL, and renderImage then hides the
                // view.
                memoryCache.put(url, photo)
                // View changes must run on the main thread, so rendering switches back after the
                // background download.
                withContext(Dispatchers.Main) {
                    renderImage(photo, view)
                }
            }
        } else {
            renderImage(photo, view)
        }
    }

    /**
     * Downloads a bitmap from the provided [urlString] if it fits within acceptable size limits.
     *
     * The download uses connect and read timeouts of 30 seconds, redirect handling,
     * and basic HTTP response code validation.
     *
     * @param view The [ImageView] associated with the image load operation,
     * used primarily for logging and debugging purposes.
     * @param urlString The URL string to download the image from.
     *
     * @return A [Bitmap] object if the download is successful, or `null` if any exception occurs
     * or if the content is too large.
     */
    private fun downloadBitmap(view: ImageView, urlString: String): Bitmap?  {
        var urlConnection: HttpURLConnection? = null
        try {
            val url = URL(urlString)
            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.connectTimeout = 30000 // 30 sec
            urlConnection.readTimeout = 30000 // 30 sec
            urlConnection.instanceFollowRedirects = true
            // contentLength is -1 when the server sends no length, so such responses pass this
            // check whatever their size.
            val length = urlConnection.contentLength
            // Limit is 30,000,000 bytes (about 30 MB) of declared content.
            if (length > 30000000) {
                val msg = " Html Content length ${urlConnection.contentLength} image view height ${view.height} image view width ${view.width}"
                throw LargeImageSizeDownloadException(msg)
            }
            // Only 200 is decoded; any other status, redirects included after following, is
            // reported and yields null.
            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                val input = urlConnection.inputStream
                // decodeStream returns null when the data is not a decodable image; that null is
                // passed on like any other failure.
                return BitmapFactory.decodeStream(input)
            } else {
                val e = "could not download image: ${urlConnection.responseCode}"
                Log.info(e)
                val msg = CoreCompositeError(
                    anyError = null,
                    contextMsg = "Failed download image. HttpStatus: ${urlConnection.responseCode}",
                    relatedUrl = url.toString()
                )
                CoreErrorReporting.recordError(msg)
                return null
            }
        } catch (e: LargeImageSizeDownloadException) {
            val msg = CoreCompositeError(
                anyError = e,
                contextMsg = "Large Image Size Download Exception",
                relatedUrl = urlString
            )
            CoreErrorReporting.recordError(msg)
            Log.error("Image at failed to download: $urlString", e)
            return null
        } catch (e: Exception) {
            val msg = CoreCompositeError(
                anyError = e,
                contextMsg = "Failed to download image",
                relatedUrl = urlString
            )
            // Unlike the other paths, generic failures use addErrorIfAbsent, so a repeated error
            // is recorded only once.
            CoreErrorReporting.addErrorIfAbsent(msg)
            Log.error("Image at failed to download: $urlString", e)
            return null
        } finally {
            // Runs on every path, including the early returns, so the connection is always
            // released.
            urlConnection?.disconnect()
        }
    }

    /**
     * Renders the provided [bitmap] into the given [iView].
     *
     * The image is visible if it is non-null and its byte size does not exceed 30MB.
     * Otherwise, the view is hidden (set to [View.INVISIBLE]).
     *
     * @param bitmap The [Bitmap] to display, or `null` if none is available.
     * @param iView The [ImageView] to render the image into.
     */
    private fun renderImage(bitmap: Bitmap?, iView: ImageView) {
        try {
            // The decoded bitmap is also capped at 30,000,000 bytes, since a small compressed file
            // can decode to a much larger bitmap.
            if (bitmap != null && bitmap.byteCount <= 30000000) {
                iView.visibility = View.VISIBLE
                iView.setImageBitmap(bitmap)
            } else {
                // INVISIBLE keeps the view's space in the layout, unlike GONE.
                iView.visibility = View.INVISIBLE
            }
        } catch (e: Throwable) {
            val msg = CoreCompositeError(
                anyError = e,
                contextMsg = "Failed renderImage"
            )
            CoreErrorReporting.recordError(msg)
        }
    }

}
