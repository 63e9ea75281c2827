/*
 * Supplies the Zippy search URL as Right, or a Throwable as Left.
 */
package com.torneren.android.feature_search_location.domain

import com.elnefen.android.hub.Either

interface ZippyUrlProvider {
    suspend fun getZippyUrl(): Either<Throwable, String>
}
