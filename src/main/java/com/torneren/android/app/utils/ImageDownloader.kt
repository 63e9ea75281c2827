package com.torneren.android.app.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads an image with HttpURLConnection and decodes it into a Bitmap. It logs any exception
 * and returns null.
 */
class ImageDownloader {

    /**
     * Marked suspend but calls no suspending function, so the blocking network read runs on the
     * caller's thread.
     */
    suspend fun getAsBitmap(imageUrl: String): Bitmap? {
        return try {
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()

            val inputStream = connection.inputStream
            // use closes the stream even if decoding throws.
            inputStream.use {
                BitmapFactory.decodeStream(it)
            }

        } catch (e: Exception) {
            Timber.tag(LOG_TAG)
            Timber.e(e, "Image url: $imageUrl")

            return null
        }
    }
}
