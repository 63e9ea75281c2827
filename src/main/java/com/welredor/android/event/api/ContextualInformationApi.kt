/*
 * Declares the two Retrofit calls of the contextual service: a GET fetching the stored
 * ContextualState for a page URL, sent as the url query parameter, and a POST sending a
 * ContextualInformationRequest body to get ContextualInformation.
 */
package com.welredor.android.event.api

import com.welredor.android.event.api.model.ContextualInformation
import com.welredor.android.event.api.model.ContextualInformationRequest
import com.welredor.android.event.api.model.ContextualState
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface ContextualInformationApi {
    @GET("/ctx/v1/state")
    suspend fun getState(@Query("url") url: String): ContextualState?

    @POST("/ctx/v1/segment")
    suspend fun getContextualInformation(@Body contextualInformationRequest: ContextualInformationRequest): ContextualInformation?
}
