/*
 * Nullable playlist title, description, image URL and publish date; Java-serializable.
 */
package com.elnefen.magnumapi.network.model.frequency

import java.io.Serializable

data class FrequencyPlaylistDetails(
    val title: String?,
    val description: String?,
    val image_url: String?,
    val date_publish: String?
): Serializable
