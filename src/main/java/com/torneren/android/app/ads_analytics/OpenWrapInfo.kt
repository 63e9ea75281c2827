package com.torneren.android.app.ads_analytics

import java.io.Serializable

/**
 * Data class containing info needed to init PubMatic OpenWrap SDK
 * @param publisherId Publisher ID
 * @param profileId Profile ID
 * @param adUnitId Ad Unit ID
 */
data class OpenWrapInfo(
    val publisherId: String,
    val profileId: Int,
    val adUnitId: String,
): Serializable
