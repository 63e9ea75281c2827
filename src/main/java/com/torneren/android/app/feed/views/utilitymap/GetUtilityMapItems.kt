/*
 * Loads utility map items from a remote data source and returns them sorted by ascending distance.
 * The request uses the category ids, optional location, sort, radius and max from Params, plus the
 * station name fixed at construction. It returns Right only when both the mapped list and the
 * response's default-location flag are present; otherwise it returns Left with a generic
 * exception.
 */
package com.torneren.android.app.feed.views.utilitymap

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.map
import com.elnefen.magnumapi.network.model.data.GeoPoint
import com.elnefen.utilitymap.data.UtilityMapRemoteDataSource
import com.elnefen.utilitymap.data.model.UtilityMapData
import com.torneren.android.app.feed.views.utilitymap.mapper.MapItemsMapper
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapCategory
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItemsList

class GetUtilityMapItems(
    private val stationName: String,
    private val remoteDataSource: UtilityMapRemoteDataSource,
    internal val mapper: MapItemsMapper
) {

    suspend fun execute(params: Params): Either<Throwable, UtilityMapItemsList> {
        val categories = params.categories.map { it.id }
        // With no location, null lat and lon are passed through to the data source.
        val lat = params.location?.latitude?.toString()
        val lon = params.location?.longitude?.toString()

        val mapDataResponse = remoteDataSource.applyFilters(
            params.queryHandlerUrl,
            lat,
            lon,
            categories,
            stationName,
            params.sort,
            params.radius,
            params.max
        )
        // Read apart from the mapping, and null when the response is a Left.
        val isDefaultLocation = mapDataResponse.rightOrNull()?.isDefaultLocation

        // Map the response to items ordered by distance
        val mapItems = mapDataResponse.map { data: UtilityMapData ->
            mapper.map(data.items.orEmpty(), params.categories)
                .sortedWith(GetUtilityMapItemsExecuteLambdaInlinedSortedByClosure1x1<UtilityMapItem>())
        }.rightOrNull()

        // A Right response whose isDefaultLocation is null also ends here as Left. The Left
        // carries a new Exception, not the data source's own error.
        return if (mapItems != null && isDefaultLocation != null)
            Either.Right(UtilityMapItemsList(mapItems, isDefaultLocation = isDefaultLocation))
        else Either.Left(Exception("Failed to get the UtilityMapData response"))
    }

    data class Params(
        val queryHandlerUrl: String,
        val categories: List<UtilityMapCategory>,
        val location: GeoPoint?,
        val sort: String?,
        val radius: Int?,
        val max: Int?
    )
}
