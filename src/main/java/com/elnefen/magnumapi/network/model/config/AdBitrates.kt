/*
 * Serializable set of optional minimum and maximum bitrates per device class; every value defaults
 * to null when absent.
 */
package com.elnefen.magnumapi.network.model.config

import java.io.Serializable

data class AdBitrates (
        val firetv_max_bitrate: Int? = null,
        val firetv_min_bitrate : Int? = null,
        val android_phone_max_bitrate : Int? = null,
        val android_phone_min_bitrate: Int? = null,
        val firetv_os5_min_bitrate: Int? = null,
        val firetv_os5_max_bitrate: Int? = null

) : Serializable
