/*
 * Collects ad settings: vmap or vast strings per device platform, plus nested pod durations and
 * bitrates; every field is nullable and defaults to null.
 */
package com.elnefen.magnumapi.network.model.config

import java.io.Serializable

data class PublicaBU(
    val chromecast_vmap: String? = null,
    val androidphone_vmap: String? = null,
    val firetv_vmap: String? = null,
    val firetv_vast: String? = null,
    val pod_duration : PodDurations? = null,
    val ad_bitrates : AdBitrates? = null,
    val max_ad_duration: Int? = null
) : Serializable
