/*
 * Holds inputs for DAI playback: preroll tag, playlist item, asset id, ad-tag parameters, nullable
 * network code.
 */
package com.torneren.android.feature_nowcast.ui

import com.torneren.android.app.videoplayer.PlaylistItem

data class DaiInputParams(
    val prerollTag: String,
    val playlistItem: PlaylistItem,
    val daiAssetId: String,
    val adTagParams: Map<String, String>,
    val networkCode: String?,
)
