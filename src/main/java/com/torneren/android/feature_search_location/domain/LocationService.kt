/*
 * Contract for getting the current location's resolved address, or null.
 */
package com.torneren.android.feature_search_location.domain

import com.torneren.android.app.utils.location.AddressResolver

interface LocationService {
    suspend fun getCurrentLocationWithAddress(): AddressResolver.Result?
}
