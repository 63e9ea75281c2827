/*
 * Builds only the icon part of each config map category, the icon URL and light background hex, in
 * source order, with missing values turned into empty strings.
 */
package com.torneren.android.app.feed.views.utilitymap.mapper

import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.model.config.ViciniConfig
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapCategoryIcon

class MapIconCategoryMapper {

    fun map(source: List<ViciniConfig.MapCategories>?): List<UtilityMapCategoryIcon> {
        return source.makeSafe().map { item ->
            UtilityMapCategoryIcon(
                iconUrl = item.icon.orEmpty(),
                iconBackgroundHex = item.hex_light.orEmpty()
            )
        }
    }

}
