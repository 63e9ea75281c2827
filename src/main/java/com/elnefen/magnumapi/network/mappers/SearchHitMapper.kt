/*
 * Converts one search hit response into a SearchHit, replacing a missing type with
 * ContentType.unknown, a missing coid with 0 and a missing uuid, title or text with empty strings.
 */
package com.elnefen.magnumapi.network.mappers

import com.elnefen.magnumapi.network.dewy.SearchHitDataResponse
import com.elnefen.magnumapi.network.exception.ApiException
import com.elnefen.magnumapi.network.model.content.SearchHit
import com.elnefen.magnumapi.network.model.type.ContentType

internal class SearchHitMapper : BaseMapper<SearchHitDataResponse, SearchHit> {

    @Throws(ApiException::class)
    override fun map(source: SearchHitDataResponse): SearchHit {
        // pub_date, duration and image are passed through as they are, so they may still be null.
        return SearchHit(
            type = source.type ?: ContentType.unknown,
            coid = source.coid ?: 0,
            uuid = source.uuid ?: "",
            title = source.title ?: "",
            text = source.text ?: "",
            pub_date = source.pub_date,
            duration = source.duration,
            image = source.image
        )
    }
}
