/*
 * Converts one closing response into a Closing model, replacing a missing letter with a space and
 * passing institutions through makeSafe; ClosingsDataMapper calls it for each entry.
 */
package com.elnefen.magnumapi.network.mappers

import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.dewy.ClosingResponse
import com.elnefen.magnumapi.network.exception.ApiException
import com.elnefen.magnumapi.network.model.content.weather.Closing

internal class ClosingMapper : BaseMapper<ClosingResponse, Closing> {

    @Throws(ApiException::class)
    override fun map(source: ClosingResponse): Closing {
        return Closing(
            letter = source.letter ?: ' ',
            institutions = makeSafe(source.institutions)
        )
    }
}
