/*
 * Turns a FeedDataResponse into FeedData, rejecting feeds that have no type and passing the unit
 * list through a FeedListMapper built with the same optional weather data. After list mapping,
 * story units without a media type and top-story units without a story type are removed. A missing
 * title becomes empty and a missing page becomes 1.
 */
package com.elnefen.magnumapi.network.mappers.feed

import com.elnefen.android.hub.LOG_TAG
import com.elnefen.magnumapi.network.dewy.FeedDataResponse
import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.dewy.SimpleWeather
import com.elnefen.magnumapi.network.exception.ApiException
import com.elnefen.magnumapi.network.exception.ApiParseException
import com.elnefen.magnumapi.network.mappers.BaseMapper
import com.elnefen.magnumapi.network.model.data.FeedData
import com.elnefen.magnumapi.network.model.unit.StoryUnit
import com.elnefen.magnumapi.network.model.unit.TopStoryUnit

/**
 * The weather objects are only forwarded to FeedListMapper, where weather units that need a
 * missing one are dropped.
 */
class FeedDataMapper(
    private val simpleWeather: SimpleWeather? = null,
    private val fullWeather: FullWeather.BodyResponse? = null
) : BaseMapper<FeedDataResponse, FeedData> {

    @Throws(ApiException::class)
    override fun map(source: FeedDataResponse): FeedData {
        // A missing type is logged and turned into ApiParseException, so callers get no partial
        // FeedData.
        if (source.type == null) {
            println("$LOG_TAG E: null feed type. $source")
            throw ApiParseException("feed type not specified")
        }
        return FeedData(
            type = source.type,
            title = source.title.orEmpty(),
            page = source.page ?: 1,
            meta = source.meta,
            units = FeedListMapper(
                simpleWeather,
                fullWeather
            ).map(source.units)
                .filter {
                    if (it is StoryUnit && it.media?.type == null) return@filter false
                    if (it is TopStoryUnit && it.story?.type == null) return@filter false
                    return@filter true
                }
        )
    }
}
