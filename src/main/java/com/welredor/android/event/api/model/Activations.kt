/*
 * Holds two optional string lists read from the JSON keys target_dfp and appnexus_adserver; either
 * is null when absent.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
internal data class Activations(
    @Json(name = "target_dfp")
    val targetDfp: List<String>?,
    @Json(name = "appnexus_adserver")
    val appnexusAdserver: List<String>?
)
