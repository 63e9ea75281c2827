/*
 * Retrofit endpoints keyed by a zip code path segment. The full and simple routes each have a
 * typed variant and a raw JsonObject variant on the same path, so DewyApi can return decoded
 * models or untouched JSON from one server.
 */
package com.elnefen.magnumapi.network.dewy

import com.google.gson.JsonObject
import com.elnefen.magnumapi.network.entities.AlertsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface DewyService {
    @GET("weather/full/{zipcode}")
    fun getFull(@Path("zipcode") zipcode: String): Call<FullWeather.Response>

    @GET("weather/full/{zipcode}")
    fun getFullRaw(@Path("zipcode") zipcode: String): Call<JsonObject?>

    @GET("weather/simple/{zipcode}")
    fun getSimple(@Path("zipcode") zipcode: String): Call<SimpleWeatherResponse>

    @GET("weather/simple/{zipcode}")
    fun getSimpleRaw(@Path("zipcode") zipcode: String): Call<JsonObject?>

    @GET("alerts/{zipcode}")
    fun getAlerts(@Path("zipcode") zipcode: String): Call<AlertsResponse>
}
