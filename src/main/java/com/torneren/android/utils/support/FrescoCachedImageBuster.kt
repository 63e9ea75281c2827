/*
 * Implements IResourceCleaner by evicting the image at the identifier's parsed URI from Fresco's
 * in-memory cache.
 */
package com.torneren.android.utils.support

import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.torneren.android.app.support.IResourceCleaner
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

class FrescoCachedImageBuster : IResourceCleaner<String> {

    override fun clean(identifier: String) {
        Timber.tag(LOG_TAG).v("Clearing cache for $identifier")
        // Only the memory cache is touched here; the disk cache is left as it is.
        Fresco.getImagePipeline().evictFromMemoryCache(Uri.parse(identifier))
    }
}
