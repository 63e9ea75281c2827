package com.welredor.android.state.api

import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface QueryStateApi {
    /** The body is the state delta (JSON); the answer is the merged external state (JSON). */
    @POST("/state/v1/devices/{deviceId}/users/{userId}")
    fun sync(@Path("deviceId") deviceId: String, @Path("userId") userId: String, @Body delta: RequestBody): Single<ResponseBody>
}
