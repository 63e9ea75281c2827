package net.sydalor.sdk.utils

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Downloaded ad images by url, bounded by size (an eighth of the app's memory). A url whose download
 * failed is remembered as null, so it is not downloaded again.
 */
internal class MemoryCache {
    private val misses = HashSet<String>()
    private val bitmaps = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    @Synchronized
    fun getResource(url: String): Bitmap? = bitmaps.get(url)

    @Synchronized
    fun put(url: String, bitmap: Bitmap?) {
        if (bitmap == null) misses.add(url) else bitmaps.put(url, bitmap)
    }
}
