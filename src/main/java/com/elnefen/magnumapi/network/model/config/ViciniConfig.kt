/*
 * Holds map-search settings and a list of map categories with light and dark colors; every field
 * is nullable and defaults to null, so absent values stay null.
 */
package com.elnefen.magnumapi.network.model.config

import com.elnefen.magnumapi.network.model.data.GeoPoint

import java.io.Serializable

data class ViciniConfig(
    val categories: List<MapCategories>? = null,
    val query_handler: String? = null,
    val radius: Int? = null,
    val sort: String? = null,
    val max_results: Int? = null,
    val default_location: GeoPoint? = null,
    val eligibility: String? = null,
    val eligibility_enabled: Boolean? = null
) : Serializable {
    /**
     * One category entry; it is Serializable so it can travel inside the outer Serializable
     * config.
     */
    data class MapCategories(
        val id: String? = null,
        val display_name: String? = null,
        val defaults_on: Boolean? = null,
        val icon: String? = null,
        val hex_light: String? = null,
        val hex_dark: String? = null
    ) : Serializable
}
