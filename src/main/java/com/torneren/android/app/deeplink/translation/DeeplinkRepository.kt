/*
 * Resolves a possibly null deeplink URL to its real URL, as either a Throwable or the string.
 */
package com.torneren.android.app.deeplink.translation

import com.elnefen.android.hub.Either

interface DeeplinkRepository {
    suspend fun getDeeplinkRealUrl(url: String?): Either<Throwable, String>
}
