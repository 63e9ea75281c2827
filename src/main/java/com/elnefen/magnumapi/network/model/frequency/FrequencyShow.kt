/*
 * Nullable show id, title, image URL, publish date and keywords, all strings; Java-serializable.
 */
package com.elnefen.magnumapi.network.model.frequency

import java.io.Serializable

data class FrequencyShow(
    val id: String?,
    val title: String?,
    val image_url: String?,
    val date_publish: String?,
    val keywords: String?
):Serializable
