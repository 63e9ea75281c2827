/*
 * Builds ClosingsData from a closings response by running each entry through ClosingMapper and
 * defaulting a missing search message to an empty string.
 */
package com.elnefen.magnumapi.network.mappers

import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.dewy.ClosingsDataResponse
import com.elnefen.magnumapi.network.exception.ApiException
import com.elnefen.magnumapi.network.model.content.weather.Closing
import com.elnefen.magnumapi.network.model.data.ClosingsData

internal class ClosingsDataMapper : BaseMapper<ClosingsDataResponse, ClosingsData> {

    @Throws(ApiException::class)
    override fun map(source: ClosingsDataResponse): ClosingsData {
        val closingMapper = ClosingMapper()

        // Any entry whose mapping throws ApiException is dropped by mapNotNull, so one bad closing
        // leaves the rest of the list intact.
        val closings: List<Closing> = makeSafe(source.closings).mapNotNull {
            try {
                closingMapper.map(it)
            } catch (e: ApiException) {
                null
            }
        }

        return ClosingsData(
            closings = closings,
            searchMessage = source.search_message ?: ""
        )
    }
}
