/*
 * Holds one search hit read from a response. Every field is nullable, so callers must handle any
 * missing value.
 */
package com.elnefen.magnumapi.network.dewy

import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.type.ContentType
import java.util.Date

data class SearchHitDataResponse(
    val type: ContentType?,
    val coid: Int?,
    val uuid: String?,
    val title: String?,
    val text: String?,
    val pub_date: Date?,
    val duration: Int?,
    val image: Image?
)
