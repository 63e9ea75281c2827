/*
 * Downloads an image from a URL, optionally rescales it, and saves it as a PNG in app-private
 * storage, reporting the stored filename. downloadBitmap does the work synchronously.
 * downloadAsync runs it through downloadAndDeliver on a single-use single-thread executor. It then
 * hands the result, or null on failure, to a delivery callback.
 */
package com.velsarix.android.providers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.velsarix.android.PushLogHolder
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.util.Date
import java.util.concurrent.Executors

object ImageDownloader {

    const val DEFAULT_VALUE = 0b0

    fun downloadBitmap(
        context: Context, fileUrl: String, saveAndReturn: Boolean = true,
        outputPathUpdater: ((String) -> Unit)? = null, scale: ((Bitmap) -> Bitmap)? = null
    ): Bitmap? {
        var inputStream: InputStream? = null
        var bitmap: Bitmap? = null
        // Any exception is logged and turned into a null result. This includes the
        // NullPointerException from !! when decodeStream cannot decode the data.
        try {
            PushLogHolder.logger.debug("[d] Downloading fileUrl: $fileUrl")
            inputStream = URL(fileUrl).openStream()
            bitmap = BitmapFactory.decodeStream(inputStream)
            if (scale != null) {
                // The scaled bitmap replaces the original, so both the saved file and the return
                // value are the scaled one.
                bitmap = scale.invoke(bitmap!!)
            }
            if (saveAndReturn) {
                saveBitmap(context, bitmap!!, outputPathUpdater)
            }
        } catch (e: Exception) {
            PushLogHolder.logger.error("[d] ${e.localizedMessage ?: e.toString()}")
            return null
        } finally {
            inputStream?.close()
        }
        return bitmap
    }

    fun downloadAsync(
        context: Context, fileUrl: String,
        outputPathUpdater: ((String) -> Unit)? = null, bitmapUpdater: ((Bitmap) -> Bitmap)? = null,
        deliveryHandler: ((Bitmap?) -> Unit)? = null
    ) {
        // A new executor is made per call, and shutdown right after execute lets the queued task
        // finish before the thread ends.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            downloadAndDeliver(
                deliveryHandler,
                context,
                fileUrl,
                outputPathUpdater = outputPathUpdater,
                scaler = bitmapUpdater
            )
        }
        executor.shutdown()
    }

    fun downloadAndDeliver(
        deliveryHandler: ((Bitmap?) -> Unit)?, context: Context, fileUrl: String?,
        saveAndReturn: Boolean = true, outputPathUpdater: ((String) -> Unit)? = null,
        scaler: ((Bitmap) -> Bitmap)? = null
    ) {
        // With a null deliveryHandler the safe call skips evaluating its argument, so nothing is
        // downloaded. A null fileUrl throws here, outside downloadBitmap's catch.
        deliveryHandler?.invoke(
            ImageDownloader.downloadBitmap(
                context,
                fileUrl!!,
                saveAndReturn,
                outputPathUpdater,
                scaler
            )
        )
    }

    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        updatePath: ((String) -> Unit)?
    ) {
        PushLogHolder.logger.debug("[d] Saving bitmap")
        var fos: FileOutputStream? = null
        try {
            // The name is the current time in milliseconds, so two saves in the same millisecond
            // share a file, which MODE_PRIVATE overwrites.
            val filename = "${Date().time}.png"
            fos = context.openFileOutput(filename, Context.MODE_PRIVATE)
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            PushLogHolder.logger.debug("[d] Saved bitmap $filename")
            // Only the bare filename is passed, relative to the app's files directory.
            updatePath?.invoke(filename)
        } finally {
            fos?.close()
            fos?.flush()
        }
    }
}
