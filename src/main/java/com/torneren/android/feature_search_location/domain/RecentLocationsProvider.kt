/*
 * Exposes recent zip queries through the sortedByDate list.
 */
package com.torneren.android.feature_search_location.domain

import com.torneren.android.app.utils.location.ZipQuery

interface RecentLocationsProvider {
    val sortedByDate: ArrayList<ZipQuery>
}
