/*
 * Describes one item placed on the utility map: its title, GeoPoint location, sharing data and the
 * category it belongs to.
 */
package com.torneren.android.app.feed.views.utilitymap.model

import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.elnefen.magnumapi.network.model.data.GeoPoint
import java.io.Serializable
import java.util.UUID

/**
 * Distance, timestamp and pubDate are kept as strings, not numbers or dates, and seven fields are
 * nullable, so each must be checked before use.
 */
data class UtilityMapItem(
    val title: String,
    val location: GeoPoint,
    val distance: String,
    val timestamp: String,
    val shareUrl: String,
    val shareType: String?,
    val image: ImageStub?,
    val contentId: Int,
    val category: UtilityMapCategory,
    val developing: Boolean,
    val collection: String?,
    val station: String?,
    val roverId: UUID?,
    val type: String?,
    val pubDate: String?
) : Serializable
