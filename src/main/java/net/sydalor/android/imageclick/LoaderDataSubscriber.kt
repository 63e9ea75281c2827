/*
 * Turns a data source's outcome into LoaderCallback calls. A finished, non-null result is cast to
 * a Pair and reported through onLoaderSuccess, and a failure goes to onLoaderFailure with its
 * cause; each is followed by onLoaderFinish. type says whether the pair's first element is already
 * a Uri or a File that Uri.fromFile converts.
 */
package net.sydalor.android.imageclick

import android.net.Uri
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.imageformat.ImageFormat
import java.io.File
import me.relex.largeimage.LoaderCallback

class LoaderDataSubscriber(
    val loaderCallback: LoaderCallback,
    val type: Int
) : BaseDataSubscriber<Any?>() {
    // Last reported percentage, so each value is passed on only once
    var progress: Int = 0

    override fun onNewResultImpl(dataSource: DataSource<Any?>) {
        // Results delivered before the source finishes, and a null final result, produce no
        // callback at all, not even onLoaderFinish.
        if (dataSource.isFinished) {
            val result = dataSource.result
            if (result != null) {
                if (type != 0) {
                    // The result holds the Uri itself: Pair<Uri, ImageFormat>
                    val (uri, imageFormat) = result as Pair<Uri, ImageFormat>
                    loaderCallback.onLoaderSuccess(uri, imageFormat)
                    loaderCallback.onLoaderFinish()
                } else {
                    // The result holds a File: Pair<File, ImageFormat>
                    val (file, imageFormat) = result as Pair<File, ImageFormat>
                    loaderCallback.onLoaderSuccess(Uri.fromFile(file), imageFormat)
                    loaderCallback.onLoaderFinish()
                }
            }
        }
    }

    override fun onProgressUpdate(dataSource: DataSource<Any?>) {
        // Translates 0-1 float progress down to 0-100 integer percent changes
        val currentProgress = (dataSource.progress * 100).toInt()
        // toInt truncates, so 0.456 gives 45, and a later 0.459 also gives 45 and is not forwarded
        // again.
        if (progress != currentProgress) {
            progress = currentProgress
            loaderCallback.onLoaderProgress(progress)
        }
    }

    override fun onFailureImpl(dataSource: DataSource<Any?>) {
        val cause = dataSource.failureCause
        loaderCallback.onLoaderFailure(cause)
        loaderCallback.onLoaderFinish()
    }
}
