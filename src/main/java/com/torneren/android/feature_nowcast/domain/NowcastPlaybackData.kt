/*
 * Bundles a nowcast payload with its mode, stream URL, display text, preroll ad tags and DAI
 * stream settings into one immutable value.
 */
package com.torneren.android.feature_nowcast.domain

import com.elnefen.magnumapi.network.model.data.NowcastData
import com.elnefen.magnumapi.network.model.type.NowcastMode

/**
 * Only networkCode may be null; every other field must be given.
 */
data class NowcastPlaybackData(
    val nowcastData: NowcastData,
    val nowcastMode: NowcastMode,
    val streamUrl: String,
    val title: String,
    val headline: String,
    val prerollTag: String,
    val prerollVodTag: String,
    val googleDaiID: String,
    val googleDaiAdTagParams: Map<String, String>,
    val networkCode: String?
)
