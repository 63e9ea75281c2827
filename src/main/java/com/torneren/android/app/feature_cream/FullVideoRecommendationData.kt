/*
 * Pairs one remote recommendation with the share URL and thumbnail taken from its matching feed
 * unit's media stub.
 */
package com.torneren.android.app.feature_cream

import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.torneren.android.cream_api.model.VideoRecommendation

data class FullVideoRecommendationData(
    val creamSourceData: VideoRecommendation,
    val shareUrl: String?,
    val thumbnail: ImageStub?
) {
    /**
     * It is declared in the body, so equals, hashCode and copy ignore it; it starts null.
     */
    var magnumData: DetailContent? = null
}
