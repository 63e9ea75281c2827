/*
 * Declares the Retrofit call that fetches CCPA data for a device.
 */
package com.torneren.android.app.ccpa.data.remote

import com.torneren.android.api_utils.HTVServerResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface CCPACloudFunctionApi {
    /**
     * The caller gives the full endpoint URL, and the device id is sent as the "coreappand" query
     * parameter.
     */
    @GET
    suspend fun getCcpaData(
        @Url url: String,
        @Query("coreappand") brazeDeviceId: String
    ): Response<HTVServerResponse<CCPACloudFunctionData>>
}
