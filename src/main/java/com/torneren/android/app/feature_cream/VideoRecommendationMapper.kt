/*
 * Converts a matched recommendation into a PlaylistItem, or returns null when the chosen flavor
 * gives no URL.
 */
package com.torneren.android.app.feature_cream

import com.elnefen.android.hub.makeSafe
import com.torneren.android.app.videoplayer.PlaylistItem

class VideoRecommendationMapper {
    fun map(fullData: FullVideoRecommendationData): PlaylistItem? {
        val creamData = fullData.creamSourceData
        // For flavors [mp4 with url a, m3u8 with url b] this picks b; with no m3u8 flavor present
        // it takes a.
        val uri = creamData.flavors.makeSafe().firstOrNull {
            // prefer the m3u8 flavor, otherwise fall back to the first one
            it.type == "m3u8"
        } ?: creamData.flavors.makeSafe().firstOrNull()
        return uri?.url?.let { uri ->
            PlaylistItem(
                title = creamData.title ?: "",
                subtitle = creamData.dek,
                url = uri,
                isLive = false,
                id = creamData.coid,
                sourceContent = fullData,
                videoUUID = creamData.uuid,
                isRecommendation = true
            )
        }
    }
}
