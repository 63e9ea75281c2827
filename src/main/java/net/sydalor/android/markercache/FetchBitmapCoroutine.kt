/*
 * Downloads the bitmap for one image URL and logs each request under the store's tag.
 */
package net.sydalor.android.markercache

import android.graphics.Bitmap
import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkerBitmapStore
import com.torneren.android.app.utils.ImageDownloader
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

internal class FetchBitmapCoroutine(
    private val store: MapMarkerBitmapStore,
    private val imageUrl: String
) {

    suspend operator fun invoke() : Bitmap? {
        "fetching new image bitmap for $imageUrl".also {
            Timber.tag(store.LOG_TAG).d(it)
        }

        // A blank URL is empty or whitespace only, such as "  ". It skips the download and yields
        // null.
        return if (imageUrl.isNotBlank()) {
            ImageDownloader().let {
                it.getAsBitmap(imageUrl)
            }
        } else {
            null
        }
    }

}
