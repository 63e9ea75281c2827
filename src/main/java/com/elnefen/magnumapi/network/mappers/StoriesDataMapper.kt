/*
 * Builds StoriesData from a response, keeping only StoryUnit entries and defaulting a missing page
 * to 1.
 */
package com.elnefen.magnumapi.network.mappers

import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.dewy.StoriesDataResponse
import com.elnefen.magnumapi.network.model.data.StoriesData
import com.elnefen.magnumapi.network.model.unit.StoryUnit

class StoriesDataMapper : BaseMapper<StoriesDataResponse, StoriesData> {
    override fun map(source: StoriesDataResponse): StoriesData {
        // A story is kept only if both its own type and its media's type are set; entries of other
        // unit kinds are discarded.
        val units = source.units.makeSafe().filterIsInstance<StoryUnit>().filter {
            it.type != null && it.media?.type != null
        }
        return StoriesData(
            page = source.page ?: 1,
            units = units
        )
    }
}
