/*
 * Resolves the current device location into an address by passing the fused-location helper's
 * latitude and longitude to the AddressResolver.
 */
package com.torneren.android.feature_search_location.domain

import com.torneren.android.app.utils.location.AddressResolver
import com.torneren.android.app.utils.location.FusedLocationApiHelper

class LocationServiceImpl(
    private val fusedLocationApiHelper: FusedLocationApiHelper,
    private val addressResolver: AddressResolver,
) : LocationService {
    override suspend fun getCurrentLocationWithAddress(): AddressResolver.Result? {
        // With no current location, this returns null without calling the resolver.
        return fusedLocationApiHelper.currentLocation
            ?.let { addressResolver.getAddressFromLocation(it.latitude, it.longitude) }
    }
}
