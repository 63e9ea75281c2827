/*
 * Holds one playable entry: its stream URL, its live flag and optional display data. It is
 * Serializable, and only the start offset can change after creation.
 */
package com.torneren.android.app.videoplayer

import com.elnefen.magnumapi.network.model.content.support.ImageStub
import java.io.Serializable
import java.util.Date

data class PlaylistItem(
    val title: String,
    val subtitle: String? = null,
    val url: String,
    val isLive: Boolean,
    val date: Date? = null,
    val id: Int? = null,
    val isNowcast: Boolean = false,
    val sourceContent: Any? = null,
    val videoUUID: String? = null,
    val thumbnail: ImageStub? = null,
    val isRecommendation: Boolean = false
): Serializable {
    /**
     * This is declared in the body, so equals, hashCode and copy ignore it; null means no start
     * offset is set.
     */
    var startAtTimeMs: Long? = null
}
