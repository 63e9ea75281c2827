package com.torneren.android.app.feed.views.utilitymap.marker

import com.google.android.gms.maps.model.BitmapDescriptor

/**
 * Holds the bitmap descriptor and its recommended anchor position for a marker.
 */
data class MarkerBitmapResult(
    val descriptor: BitmapDescriptor?,
    val anchorU: Float,
    val anchorV: Float,
)
