/*
 * Joins per-category item lists with their UI category details and flattens them into map items.
 * The first step pairs each category entry with the detail whose id equals its cat value and drops
 * entries with no match. The second step converts each item into a UtilityMapItem carrying that
 * category, dropping items whose coordinates don't parse.
 */
package com.torneren.android.app.feed.views.utilitymap.mapper

import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.model.data.GeoPoint
import com.elnefen.utilitymap.data.model.UtilityMapCategoryData
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapCategory
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem

class MapItemsMapper {

    fun map(
        categoriesReferencesWithChildItems: List<UtilityMapCategoryData>,
        categoriesDetails: List<UtilityMapCategory>
    ): List<UtilityMapItem> {
        // 1. Mapear relaciÃ³n item-categoria ya transformada con datos UI
        return categoriesReferencesWithChildItems
            .mapNotNull { categoryData ->
                val categoryUi =
                    categoriesDetails.find { it.id == (categoryData.cat.orEmpty()) } ?: return@mapNotNull null
                // Because flatMap keeps this order, the output is grouped by category in input
                // order.
                val itemsOfCategory = categoryData.items.makeSafe()
                categoryUi to itemsOfCategory
            }
            // 2. Convertir los items US-DTO -> UI-model
            .flatMap { (category, itemsDto) ->
                itemsDto.mapNotNull { item ->
                    val lat = item.lat?.toDoubleOrNull() ?: return@mapNotNull null
                    // A null or non-numeric lat or lon, for example lat "40.4" with lon "abc",
                    // skips the item instead of placing it at a default position. A missing
                    // displayId becomes contentId 0.
                    val lon = item.lon?.toDoubleOrNull() ?: return@mapNotNull null
                    // type is copied into both shareType and type.
                    UtilityMapItem(
                        title = item.title.orEmpty(),
                        location = GeoPoint(lat, lon),
                        distance = item.dist.orEmpty(),
                        timestamp = item.updatedAt.orEmpty(),
                        shareUrl = item.shareUrl.orEmpty(),
                        shareType = item.type,
                        image = item.img,
                        contentId = item.displayId ?: 0,
                        category = category,
                        developing = item.investigating ?: false,
                        collection = item.collection,
                        station = item.station,
                        roverId = item.id,
                        type = item.type,
                        pubDate = item.pubDate,
                    )
                }
            }

    }


}
