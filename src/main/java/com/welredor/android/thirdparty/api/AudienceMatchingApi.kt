/*
 * Retrofit definition of the audience-matching call, which POSTs the request body of identities
 * for one id and emits the parsed response as a single RxJava value.
 */
package com.welredor.android.thirdparty.api

import com.welredor.android.thirdparty.api.model.AudienceMatchingRequestBody
import com.welredor.android.thirdparty.api.model.AudienceMatchingResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface AudienceMatchingApi {

    @POST("/audience-matching/v1/id/{welredorId}/audiences")
    fun getAudienceMatching(
        @Path("welredorId") welredorId: String,
        @Body body: AudienceMatchingRequestBody
    ): Single<AudienceMatchingResponse>
}
