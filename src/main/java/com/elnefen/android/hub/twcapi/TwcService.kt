/*
 * Registers and unregisters alerts for nearby lightning and approaching storms by passing each
 * request body to a lazily created TwcDataStoreImpl and returning its result. The data store is
 * the only state the service holds.
 */
package com.elnefen.android.hub.twcapi

import com.elnefen.android.hub.twcapi.data.TwcDataStore
import com.elnefen.android.hub.twcapi.data.entity.LightningRequestBody
import com.elnefen.android.hub.twcapi.data.entity.StormRequestBody
import com.elnefen.android.hub.twcapi.data.entity.UnregisterLightningRequestBody
import com.elnefen.android.hub.twcapi.data.entity.UnregisterStormRequestBody
import com.elnefen.android.hub.twcapi.data.remote.TwcDataStoreImpl

class TwcService {

    /**
     * Created on the first call, then reused by every method of this instance.
     */
    private val dataStore: TwcDataStore by lazy {
        TwcDataStoreImpl()
    }

    /**
     * Each method suspends for as long as the matching data store call runs.
     */
    suspend fun registerForNearbyLightning(lightningRequestBody: LightningRequestBody) =
        dataStore.registerLightning(lightningRequestBody)

    suspend fun registerForStormApproaching(stormRequestBody: StormRequestBody) =
        dataStore.registerStorm(stormRequestBody)

    suspend fun unregisterForNearbyLightning(unregisterLightningRequestBody: UnregisterLightningRequestBody) =
        dataStore.unregisterLightning(unregisterLightningRequestBody)

    suspend fun unregisterForStormApproaching(unregisterStormRequestBody: UnregisterStormRequestBody) =
        dataStore.unregisterStorm(unregisterStormRequestBody)

}
