/*
 * Maps a search response to SearchFrequencyData. It keeps videos whose media_url is not blank and
 * series whose seriesId is non-null and non-empty, and passes total and meta through as they are.
 */
package com.elnefen.magnumapi.network.mappers.frequency

import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.dewy.SearchFrequencyDataResponse
import com.elnefen.magnumapi.network.mappers.BaseMapper
import com.elnefen.magnumapi.network.model.frequency.SearchFrequencyData

class SearchFrequencyDataMapper : BaseMapper<SearchFrequencyDataResponse, SearchFrequencyData> {
    override fun map(source: SearchFrequencyDataResponse) = with(source) {
        SearchFrequencyData(
            makeSafe(videos).filter { it.media_url.isNotBlank() },
            makeSafe(series).filter { it.seriesId?.isNotEmpty() == true },
            total,
            meta
        )
    }
}
