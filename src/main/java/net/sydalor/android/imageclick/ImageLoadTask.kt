package net.sydalor.android.imageclick

import android.content.Context
import android.net.Uri
import com.facebook.datasource.SimpleDataSource
import com.facebook.imageformat.ImageFormatChecker
import me.relex.largeimage.InternalUtil

// Detects the image format of the uri and reports Pair(uri, format) to the data source
class ImageLoadTask(
    val context: Context,
    val uri: Uri,
    val dataSource: SimpleDataSource<Any?>,
    val type: Int
) : Runnable {

    override fun run() {
        if (type != 0) {
            // Reads the uri as an asset
            try {
                // use closes the stream even if format detection throws. Any exception goes to
                // setFailure instead of propagating.
                val format = context.assets.open(InternalUtil.getAssetNameFromUri(uri)).use {
                    ImageFormatChecker.getImageFormat(it!!)
                }
                dataSource.setResult(Pair(uri, format))
            } catch (e: Exception) {
                dataSource.setFailure(e)
            }
        } else {
            // Reads the uri through the content resolver
            try {
                // openInputStream can return null. checkNotNull turns that into an exception, so
                // it reaches setFailure.
                val format = context.contentResolver.openInputStream(uri)?.use {
                    ImageFormatChecker.getImageFormat(it)
                }
                checkNotNull(format)
                dataSource.setResult(Pair(uri, format))
            } catch (e: Exception) {
                dataSource.setFailure(e)
            }
        }
    }
}
