/*
 * Fetches video recommendations from the remote source using the current station URL and, on
 * success, passes them through ProcessVideoRecommendations to get playlist items; a failed fetch
 * is returned as is.
 */
package com.torneren.android.app.feature_cream

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.makeSafe
import com.elnefen.android.hub.value
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.cream_api.CreamRemoteDataSource

class CreamRecommendationsRepository(private val getCREamUrl: GetCREamUrl, private val creamRemoteDataSource: CreamRemoteDataSource, private val processVideoRecommendations: ProcessVideoRecommendations) {
    suspend fun getVideoRecommendations(): Either<Throwable, List<PlaylistItem>> {
        val url = getCREamUrl.execute()
        // A Left from the fetch is returned unchanged, so processing never runs when the request
        // fails.
        return when (val result = creamRemoteDataSource.getRecommendations(url)) {
            is Either.Right -> processVideoRecommendations.execute(
                result.value.makeSafe()
            )
            is Either.Left -> result
        }
    }
}
