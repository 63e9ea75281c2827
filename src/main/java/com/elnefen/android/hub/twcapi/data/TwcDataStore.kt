/*
 * Declares storm and lightning register and unregister calls, each taking its own request body and
 * returning a Boolean result.
 */
package com.elnefen.android.hub.twcapi.data

import com.elnefen.android.hub.twcapi.data.entity.LightningRequestBody
import com.elnefen.android.hub.twcapi.data.entity.StormRequestBody
import com.elnefen.android.hub.twcapi.data.entity.UnregisterLightningRequestBody
import com.elnefen.android.hub.twcapi.data.entity.UnregisterStormRequestBody

interface TwcDataStore {

    /**
     * All four methods suspend, so callers must run them in a coroutine or another suspend
     * function.
     */
    suspend fun registerStorm(stormRequestBody: StormRequestBody): Boolean

    suspend fun registerLightning(lightningRequestBody: LightningRequestBody): Boolean

    suspend fun unregisterStorm(unregisterStormRequestBody: UnregisterStormRequestBody): Boolean

    suspend fun unregisterLightning(unregisterLightningRequestBody: UnregisterLightningRequestBody): Boolean
}
