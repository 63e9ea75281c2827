/*
 * Int-keyed LRU view cache, sized 30 by default, whose entry-removed action destroys the publisher
 * ad views inside the removed view.
 */
package com.torneren.android.app.utils

import android.view.View
import com.torneren.android.app.ads_analytics.destroyAllPublisherAdViews

class AdViewCache(maxSize: Int =30): LRUViewCache<Int>(maxSize) {

    init {
        onEntryRemovedAction = ::onAdRemoved
    }

    internal fun onAdRemoved(view: View) {
        destroyAllPublisherAdViews(view)
    }
}
