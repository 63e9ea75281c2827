/*
 * Groups optional ad pod durations for preroll, midroll and postroll slots; each value is null
 * when absent.
 */
package com.elnefen.magnumapi.network.model.config

import java.io.Serializable

data class PodDurations(
    val news_vod_midroll_pod_duration : Int? = null,
    val news_vod_preroll_pod_duration : Int? = null,
    val vod_midroll_pod_duration : Int? = null,
    val vod_preroll_pod_duration : Int? = null,
    val postroll_duration : Int? = null
): Serializable
