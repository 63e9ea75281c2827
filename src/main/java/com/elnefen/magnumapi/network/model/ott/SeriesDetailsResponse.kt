/*
 * Carries a series' title, description, eyebrow text, background image and autoplay flag, all
 * nullable.
 */
package com.elnefen.magnumapi.network.model.ott

import java.io.Serializable

data class SeriesDetailsResponse(
    val title: String?,
    val description: String?,
    val ott_shows_eyebrow: String?,
    val background_image_url: String?,
    val ott_shows_autoplay: Boolean?
) : Serializable
