/*
 * Declares the Retrofit call that posts a batch of error reports as one JSON list and returns the
 * raw response.
 */
package com.welredor.android.internal.errorreporting.api

import com.welredor.android.internal.errorreporting.api.model.ErrorReportBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ErrorsApi {
    @POST("/errors/v1/batch")
    suspend fun reportError(@Body errors: List<ErrorReportBody>): Response<Unit>
}
