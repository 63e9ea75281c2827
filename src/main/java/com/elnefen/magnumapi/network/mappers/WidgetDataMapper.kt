/*
 * Flattens a widget response into WidgetData, with missing text fields becoming empty strings and
 * the icon resolved through WeatherIconType. The top story is either the response's top_story
 * itself or the first TopStoryUnit nested inside a SectionUnit; any other kind gives null.
 */
package com.elnefen.magnumapi.network.mappers

import com.elnefen.magnumapi.network.entities.WidgetDataResponse
import com.elnefen.magnumapi.network.model.data.WidgetData
import com.elnefen.magnumapi.network.model.type.WeatherIconType
import com.elnefen.magnumapi.network.model.unit.FeedUnit
import com.elnefen.magnumapi.network.model.unit.SectionUnit
import com.elnefen.magnumapi.network.model.unit.TopStoryUnit

object WidgetDataMapper : BaseMapper<WidgetDataResponse, WidgetData> {
    override fun map(source: WidgetDataResponse): WidgetData {
        // For a SectionUnit whose units list is null or holds no TopStoryUnit, find returns null,
        // so the widget gets no top story.
        val topStory: FeedUnit? = when (val topStoryUnit = source.top_story) {
            is TopStoryUnit -> source.top_story
            is SectionUnit -> topStoryUnit.units?.find { it is TopStoryUnit }
            else -> null
        }

        return WidgetData(
            station = source.station.orEmpty(),
            zip = source.zip.orEmpty(),
            icon = WeatherIconType.getIconType(source.icon),
            conditions = source.conditions.orEmpty(),
            city = source.city.orEmpty(),
            state = source.state.orEmpty(),
            temp = source.temp.orEmpty(),
            alerts = source.alerts,
            top_story = topStory as? TopStoryUnit
        )
    }
}
