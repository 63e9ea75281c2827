/*
 * Converts a news alert response into a NewsAlert, filling missing strings with empty text,
 * missing numbers with 0 and a missing type with ContentType.unknown; dest may stay null.
 */
package com.elnefen.magnumapi.network.mappers

import com.elnefen.magnumapi.network.dewy.NewsAlertResponse
import com.elnefen.magnumapi.network.model.content.NewsAlert
import com.elnefen.magnumapi.network.model.type.ContentType

internal class NewsAlertMapper : BaseMapper<NewsAlertResponse, NewsAlert> {

    override fun map(source: NewsAlertResponse) = NewsAlert(
        title = source.title ?: "",
        dest = source.dest,
        coid = source.coid ?: 0,
        count = source.count ?: 0,
        type = source.type ?: ContentType.unknown,
        text = source.text ?: ""
    )
}
