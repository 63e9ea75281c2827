/*
 * Sends a filter query to the data source's API, joining the category id list into one
 * comma-separated string.
 */
package net.sydalor.android.utilitymap3

import com.elnefen.utilitymap.data.UtilityMapRemoteDataSource

/**
 * A null list stays null; ["3","7"] becomes "3,7".
 */
private suspend fun ApplyFiltersLambda(
    source: UtilityMapRemoteDataSource,
    url: String?,
    latitude: String?,
    longitude: String?,
    categoriesIds: List<String>?,
    station: String,
    sort: String,
    radius: Int?,
    max: Int?
) = source.api.applyFilters(
    url,
    latitude,
    longitude,
    categoriesIds?.joinToString(","),
    station,
    sort,
    radius,
    max
)
