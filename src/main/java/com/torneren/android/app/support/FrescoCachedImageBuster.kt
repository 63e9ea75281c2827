/*
 * An IResourceCleaner that evicts a single image URI from Fresco's in-memory cache; disk cache
 * entries are left untouched.
 */
package com.torneren.android.app.support

import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

class FrescoCachedImageBuster () : IResourceCleaner<String> {

    override fun clean(identifier: String) {
        Timber.tag(LOG_TAG)
        Timber.v("Clearing cache for $identifier")
        Fresco.getImagePipeline().evictFromMemoryCache(Uri.parse(identifier))
    }
}
