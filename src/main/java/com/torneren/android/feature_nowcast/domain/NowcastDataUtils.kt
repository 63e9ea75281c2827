/*
 * Helpers that pick preroll ad tags from nowcast Meta according to CCPA opt-out, and that classify
 * a NowcastMode. Each tag helper returns the rdp variant when the user opted out and the standard
 * one otherwise. It logs the chosen tag and returns "" instead of null.
 */
package com.torneren.android.feature_nowcast.domain

import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.type.NowcastMode
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

/**
 * Opted out uses preroll_tag_rdp, otherwise preroll_tagV2; a missing value becomes "".
 */
internal fun Meta.getProperPrerollTag(userOptedOutOfSale: Boolean): String {
    return when {
        userOptedOutOfSale -> {
            Timber.tag(LOG_TAG).i(
                "Using meta.preroll_tag_rdp\n\n${preroll_tag_rdp ?: ""}",
            )
            preroll_tag_rdp ?: ""
        }
        else               -> {
            Timber.tag(LOG_TAG).i(
                "Using meta.preroll_tagV2\n\n${preroll_tagV2 ?: ""}",
            )
            preroll_tagV2 ?: ""
        }
    }
}

/**
 * Same choice for VOD prerolls: preroll_vod_rdp when opted out, otherwise preroll_vod.
 */
internal fun Meta.getProperPrerollVODTag(userOptedOutOfSale: Boolean): String {
    return when {
        userOptedOutOfSale -> {
            Timber.tag(LOG_TAG).i(
                "Using meta.preroll_vod_rdp\n\n${preroll_vod_rdp ?: ""}",
            )
            preroll_vod_rdp ?: ""
        }
        else               -> {
            Timber.tag(LOG_TAG).i(
                "Using meta.preroll_vod\n\n${preroll_vod ?: ""}",
            )
            preroll_vod ?: ""
        }
    }
}

/**
 * The nullable receiver lets callers pass a missing mode, which counts as not live. With no else
 * branch, the when must cover every NowcastMode value to compile.
 */
fun NowcastMode?.isLiveOrUpcoming(): Boolean {
    return when (this) {
        NowcastMode.live, NowcastMode.upcoming -> true
        NowcastMode.demand, null               -> false
    }
}
