/*
 * Subscribes the helper's fused location provider to updates for the given request, and sends each
 * location or provider error to the helper's onLocationAvailableOrProviderError.
 */
package net.sydalor.android.location3

import com.google.android.gms.location.LocationRequest
import com.elnefen.android.hub.googleapiutils.receiveLocationUpdates
import com.torneren.android.app.utils.location.FusedLocationApiHelper

suspend fun LocationUpdatesLambda(helper: FusedLocationApiHelper, request: LocationRequest) {
    val provider = helper.fusedLocationProvider
    provider.receiveLocationUpdates(request, helper::onLocationAvailableOrProviderError)
}
