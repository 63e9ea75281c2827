/*
 * Declares Retrofit POST calls that register and unregister lightning and storm requests. Each
 * returns an unexecuted Call with a String body, which the caller must execute or enqueue.
 */
package com.elnefen.android.hub.twcapi.data.remote

import com.elnefen.android.hub.twcapi.data.entity.LightningRequestBody
import com.elnefen.android.hub.twcapi.data.entity.StormRequestBody
import com.elnefen.android.hub.twcapi.data.entity.UnregisterLightningRequestBody
import com.elnefen.android.hub.twcapi.data.entity.UnregisterStormRequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface TwcApi {
    /**
     * Both register calls share this path, and only the request body type tells them apart.
     */
    @POST("register")
    fun registerLightning(@Body body: LightningRequestBody): Call<String>

    @POST("register")
    fun registerStorm(@Body body: StormRequestBody): Call<String>

    @POST("unregister")
    fun unregisterLightning(@Body body: UnregisterLightningRequestBody): Call<String>

    @POST("unregister")
    fun unregisterStorm(@Body body: UnregisterStormRequestBody): Call<String>
}
