/*
 * Implements DeeplinkRepository by passing the URL, null included, straight to the remote data
 * source and returning its Either unchanged, with no extra caching or error handling.
 */
package com.torneren.android.app.deeplink.translation

import com.elnefen.android.hub.Either
import com.torneren.android.app.deeplink.translation.data.DeeplinkRemoteDataSource

class DeeplinkRepositoryImpl(private val deeplinkRemoteDataSource: DeeplinkRemoteDataSource): DeeplinkRepository {

    override suspend fun getDeeplinkRealUrl(url: String?): Either<Throwable, String> {
        return deeplinkRemoteDataSource.getDeeplinkRealUrl(url)
    }
}
