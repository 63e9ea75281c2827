/*
 * Wraps the utility map API calls so that each returns an Either holding a failure or a value.
 * Each method runs its call inside safeApiCall, then flatMaps the successful result through a
 * private converter. The converter passes it to MultiLambda with a fixed case number and casts the
 * result. Callers supply the endpoint URL on every call.
 */
package com.elnefen.utilitymap.data

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.flatMap
import com.elnefen.utilitymap.data.model.UtilityMapData
import com.torneren.android.api_utils.safeApiCall
import com.elnefen.utilitymap.data.model.UtilityMapEligibilityResponse
import com.elnefen.utilitymap.data.model.UtilityMapQueryHandlerResponse
import net.sydalor.android.functions.MultiLambda

/**
 * Remote data source for the utility map api
 */
class UtilityMapRemoteDataSource(
    val api: UtilityMapApi
) {

    suspend fun applyFilters(
        url: String?,
        latitude: String?,
        longitude: String?,
        categoriesIds: List<String>?,
        station: String,
        sort: String?,
        radius: Int?,
        max: Int?
    ): Either<Throwable, UtilityMapData> = safeApiCall {
        // Category ids are joined with commas, so listOf("1", "2") is sent as cat=1,2. A null list
        // stays null and the parameter is dropped.
        api.applyFilters(
            url, latitude, longitude, categoriesIds?.joinToString(","), station, sort, radius, max
        )
    }.flatMap { transformFiltersResponse(it) }

    suspend fun getViciniEligibilityForContent(
        url: String,
        station: String,
        displayId: Int,
        lat: Double?,
        lon: Double?,
        radius: Int
    ): Either<Throwable, Boolean> = safeApiCall {
        // Arguments are reordered to match the interface, which takes displayId before lat and
        // lon.
        api.getViciniEligibilityForContent(
            url, displayId, lat, lon, station, radius
        )
    }.flatMap { unwrapResponse(it) }

    // The response checks live in the app's shared lambda: case 13 unwraps a filter query, case 12
    // an eligibility answer.
    @Suppress("UNCHECKED_CAST")
    private fun transformFiltersResponse(response: UtilityMapQueryHandlerResponse?) =
        MultiLambda(13).invoke(response) as Either<Throwable, UtilityMapData>

    /**
     * The cast is unchecked, so a Boolean on the success side is not verified at this point.
     */
    @Suppress("UNCHECKED_CAST")
    private fun unwrapResponse(response: UtilityMapEligibilityResponse?) =
        MultiLambda(12).invoke(response) as Either<Throwable, Boolean>
}
