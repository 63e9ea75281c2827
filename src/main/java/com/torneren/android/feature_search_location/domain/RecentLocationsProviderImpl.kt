/*
 * Supplies the recent-locations list by delegating to the zip-query repository.
 */
package com.torneren.android.feature_search_location.domain

import com.torneren.android.app.utils.location.IZipQueryRepository
import com.torneren.android.app.utils.location.ZipQuery

class RecentLocationsProviderImpl(
    private val zipQueries: IZipQueryRepository,
) : RecentLocationsProvider {
    /**
     * The getter calls getSortedByDate on every read, with no caching here.
     */
    override val sortedByDate: ArrayList<ZipQuery>
        get() = zipQueries.getSortedByDate()
}
