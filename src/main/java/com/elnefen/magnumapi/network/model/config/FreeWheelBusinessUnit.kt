/*
 * Holds one business unit's ad, app-store and bitrate settings as nullable values, with separate
 * ad parameter objects nested for preroll and midroll plus a publica object.
 */
package com.elnefen.magnumapi.network.model.config

import java.io.Serializable

/**
 * Every field defaults to null, so an instance can be built from only the values that are known;
 * equality compares all seventeen fields.
 */
data class FreeWheelBusinessUnit(

    val caid_api: String? = null,
    val content_language: String? = null,
    val content_network_name: String? = null,
    val firetv_app_id: String? = null,
    val firetv_appstoreurl: String? = null,
    val androidphone_appstoreurl: String? = null,
    val androidphone_app_id: String? = null,
    val iab_content_cat: String? = null,
    val min_bitrate: String? = null,
    val med_bitrate: String? = null,
    val max_bitrate: String? = null,
    val midroll: FreeWheelBusinessUnitAdParams? = null,
    val mode: String? = null,
    val nw: String? = null,
    val preroll: FreeWheelBusinessUnitAdParams? = null,
    val url: String? = null,
    val publica: PublicaBU? = null

) : Serializable
