package net.sydalor.sdk.utils

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.sydalor.sdk.NtvAdData

object NtvUtils {
    /**
     * Held weakly so this singleton does not keep an Activity or other Context alive.
     */
    var contextRef: WeakReference<Context>? = null

    /**
     * Get the dimensions of the screen
     * @return Point a point(x,y) with the width and height of the screen
     */
    private val screenSize: Point
        get() {
            // Throws NullPointerException if contextRef was never assigned; a cleared weak
            // reference instead falls through to a 0x0 size.
            val currentContext = contextRef!!.get()
            if (currentContext != null) {
                val size = Point()
                val windowManager = currentContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getSize(size)
                return size
            }
            // A 0x0 size makes the fallback width and height segments "w_0," and "h_0,".
            return Point(0, 0)
        }

    /**
     * resizeAndSetImage()
     * Builds a resized variant of the image url that fits the width and height of the ImageView
     * and loads it into the ImageView through ImageCache
     * @param imageUrl  the full imageUrl
     * @param view ImageView
     * @param mode NtvCropMode
     * @param icon adds text-aware gravity when the image is filled
     */
    fun resizeAndSetImage(imageUrl: String?, view: ImageView?, mode: NtvAdData.NtvCropMode?, icon: Boolean) {
        if (view != null && imageUrl != null) {
            // Runs on the main thread because ImageView width and height are read here and the
            // view is passed to ImageCache.
            CoroutineScope(Dispatchers.Main).launch {
                var fetchUrl = ""
                var imageUri = ""
                try {
                    fetchUrl = if (imageUrl.contains("/fetch")) {
                        val idx = imageUrl.indexOf("/fetch")
                        // keeps the character that follows "/fetch"
                        val prefix = imageUrl.substring(0, idx + "/fetch".length + 1)
                        val imgStr = imageUrl.substring(idx + "/fetch".length)
                        imageUri = getImageFetchURL(imgStr)
                        prefix
                    } else if (imageUrl.contains("/upload")) {
                        "https://images.example/image/upload/"
                    } else {
                        // URLs with neither "/fetch" nor "/upload" are passed through unchanged,
                        // with no size or crop segments.
                        ImageCache.requestImage(imageUrl, view)
                        return@launch  // other images are loaded without resizing
                    }

                    //WIDTH
                    fetchUrl += if (view.width > 0) {
                        "w_" + view.width + ","
                    } else {
                        "w_" + (screenSize.x * 0.75).toInt() + ","
                    }

                    //HEIGHT
                    fetchUrl += if (view.height > 0) {
                        "h_" + view.height + ","
                    } else {
                        "h_" + (screenSize.y * 0.75).toInt() + ","
                    }

                    //CROP
                    fetchUrl += if (view.width > 0 && view.height > 0) {
                        // Crop modes other than c_fit apply only when both view dimensions are
                        // known. Screen-based fallback sizes always use c_fit.
                        when (mode) {
                            NtvAdData.NtvCropMode.ASPECT_FILL -> {
                                var crop = "c_fill"
                                if (icon) {
                                    crop += ",g_auto:text"
                                }
                                crop
                            }
                            NtvAdData.NtvCropMode.PADDING -> "c_pad"
                            else -> "c_fit"
                        }
                    } else {
                        "c_fit"
                    }

                    //FILTERS
                    fetchUrl += ",f_auto"
                    if (imageUrl.lowercase().contains(".png")) {
                        fetchUrl += ",fl_lossy,e_sharpen:70"
                    }
                    if (imageUrl.contains("/fetch")) {
                        fetchUrl += imageUri
                    } else {
                        if (imageUrl.contains("l_story_icon")) {
                            fetchUrl += "/l_story_icon"
                        }
                        fetchUrl += "/assets"
                        // Keeps the last "/" and the file name after it. coerceAtLeast guards the
                        // -1 returned when no slash is found.
                        fetchUrl += imageUrl.substring(imageUrl.lastIndexOf("/").coerceAtLeast(0))
                    }

                    ImageCache.requestImage(fetchUrl, view)
                } catch (exception: Exception) {
                    // The exception is caught inside the coroutine, so it never reaches the caller
                    // of resizeAndSetImage, and the image is skipped.
                    return@launch
                }
            }
        }
    }

    /**
     * Returns the percent of the layout's area that is visible on screen
     * @param nativoWidget the layout to measure
     * @return int percent of the view that is visible
     */
    fun getVisiblePercent(nativoWidget: FrameLayout?): Int {
        if (nativoWidget == null) {
            return 0
        }
        val visibleRect = Rect()
        return if (nativoWidget.isShown && nativoWidget.getLocalVisibleRect(visibleRect)) {
            // For example, a 100x200 view showing a 100x50 rect gives 5000 / 20000 = 25 percent.
            val visibleArea = (visibleRect.right - visibleRect.left) * (visibleRect.bottom - visibleRect.top)
            val totalArea = nativoWidget.width * nativoWidget.height
            // Guards against division by zero for a view that has not been laid out yet.
            if (totalArea == 0) {
                0
            } else {
                (visibleArea.toFloat() / totalArea * 100.0f).toInt()
            }
        } else 0
    }

    /**
     * get the portion of the image url that starts at "/http"
     */
    fun getImageFetchURL(source: String?): String {
        try {
            source?.let {
                val idx = it.indexOf("/http")
                // If "/http" is absent, idx is -1 and substring throws, which surfaces as
                // IllegalStateException.
                return it.substring(idx)
            }
            return ""
        } catch (exception: Exception) {
            throw java.lang.IllegalStateException("getImageFetchURL: " + exception.message)
        }
    }

    /**
     * Recursively iterate through parents to find a ScrollView
     */
    fun findScrollView(view: View): ScrollView? {
        // Recursion stops at the root, whose parent is not a View, and then returns null.
        val parent = view.parent as? View ?: return null
        return if (parent is ScrollView) {
            parent
        } else {
            findScrollView(parent)
        }
    }

    fun isUrlValid(url: String?): Boolean {
        url?.let {
            return URLUtil.isValidUrl(url)
        }
        return false
    }

    /** Gets a string with unicode escapes like \u2714 and replaces
     * each match of the regular expression with the decimal value of its code point.
     * @param st The string to be searched
     * @return a string with the replaced escapes, the unchanged string if there is no match.
     */
    fun decodeUnicodeEscapes(st: String): StringBuffer {
        // \p{XDigit} should match any hex digits (uppercase and lowercase)
        val pattern = Pattern.compile("\\\\u(\\p{XDigit}{4})")
        val m = pattern.matcher(st)

        // the actual number of chars will be less than or equal
        val sb = StringBuffer(st.length)
        while (m.find()) {
            val unicodeCode = m.group(1)
            val c = unicodeCode?.toInt(16)
            // Quoting keeps the replacement literal, so appendReplacement does not read "$" or "\"
            // in it.
            m.appendReplacement(sb, Matcher.quoteReplacement(c.toString()))
        }
        m.appendTail(sb)
        return sb
    }

    val cache = HashMap<Any?, Any?>()


}
