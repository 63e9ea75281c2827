/*
 * Holds one content unit as nullable fields: a title and type, optional lists of videos, shows or
 * utility items, and background images.
 */
package com.elnefen.magnumapi.network.model.frequency

import java.io.Serializable

data class FrequencyUnits(
    val title: String?,
    val type: String?,
    val playlist: List<FrequencyVideo>?,
    val shows: List<FrequencyShow>?,
    val items: List<FrequencyUtility>?,
    val background_image: String?,
    val mobile_background_image: String?,
    val playlist_id: String?
) : Serializable
