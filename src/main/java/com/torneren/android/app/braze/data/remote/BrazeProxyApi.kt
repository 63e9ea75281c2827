/*
 * Declares the Retrofit endpoint that asks the proxy whether a user id has an email, scoped by a
 * station query parameter.
 */
package com.torneren.android.app.braze.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BrazeProxyApi {
    @GET("v1/users/{id}")
    suspend fun checkIfEmailExists(
        @Path("id") userId: String,
        @Query("station") station: String,
    ): Response<EmailCheckBody>
}
