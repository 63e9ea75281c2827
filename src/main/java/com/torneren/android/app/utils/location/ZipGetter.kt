/*
 * Turns the device's current location into a validated zip code. getCurrentZip first checks
 * location capabilities, then takes a fresh fix or falls back to the last known one, sets a
 * geohash from it, and resolves the coordinates to an address whose zip must pass DataUtils
 * validation. Every outcome of getCurrentZip, success or error, is also pushed to the optional
 * listener; getZipForLocation alone does not notify it.
 */
package com.torneren.android.app.utils.location

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.elnefen.android.hub.googleapiutils.getFreshLocationWithTimeout
import com.elnefen.android.hub.googleapiutils.getLastKnownLocationOrNull
import com.torneren.android.app.application.BrazeGeoHashSetter
import com.torneren.android.app.utils.DataUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ZipGetter(
    private val context: Context,
    private val addressResolver: AddressResolver,
    private val brazeGeoHashSetter: BrazeGeoHashSetter
) : KoinComponent, IZipGetter{

    /**
     * Null until setZipResultListener is called; a later call replaces the earlier listener, so
     * only one is notified.
     */
    private var zipResultListener: ZipResultListener? = null
    /**
     * Resolved lazily from Koin on first access inside getCurrentZip.
     */
    private val disclaimerManager: ILocationDisclaimerManager by inject()

    // Tries a fresh location first, then falls back to the last known one
    private suspend fun fetchLocation(context: Context): Location? {
        val client = LocationServices.getFusedLocationProviderClient(context)
        // Null from both calls makes getCurrentZip return FAILED_TO_GET_LOCATION.
        return client.getFreshLocationWithTimeout(3_000) ?:
            client.getLastKnownLocationOrNull(500)
    }

    override suspend fun getCurrentZip(): ZipResult {
        val (locError, error) = checkForErrorInLocationCapabilities(
            context, LocationRequest.create(), disclaimerManager
        )
        // Capability problems return before any location request is made.
        if (locError != null) {
            return ZipResult.Error(locError, error).also { zipResultListener?.onZipResult(it) }
        }
        val loc = fetchLocation(context) ?: return ZipResult.Error(
            LocationError.FAILED_TO_GET_LOCATION
        ).also { zipResultListener?.onZipResult(it) }

        // The geohash is set before the address lookup, so it runs even when no zip is found.
        brazeGeoHashSetter.setBrazeUserGeoHash(loc)
        return getZipForLocation(loc).also { zipResultListener?.onZipResult(it) }
    }

    override suspend fun getZipForLocation(location: Location): ZipResult {
        val address = addressResolver.getAddressFromLocation(
            location.latitude, location.longitude
        )
        // A missing zip and one failing isZipValid are treated alike, both yielding
        // COULD_NOT_GET_LOC_NAME.
        val zip = address?.zip?.takeIf { with(DataUtils) { it.isZipValid() } }

        return if (zip == null) {
            ZipResult.Error(LocationError.COULD_NOT_GET_LOC_NAME)
        } else {
            ZipResult.Ok(zip)
        }
    }

    override fun setZipResultListener(listener: ZipResultListener) {
        zipResultListener = listener
    }
}
