package com.welredor.android.identify.api

import com.welredor.android.identify.api.model.AliasIdentity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Links the user's aliases to one user id; the server answers with the id to use from now on.
 */
interface IdentifyApi {
    @POST("/identity/v1/identify")
    fun identify(@Body request: IdentifyRequest): Single<IdentifyResponse>
}

data class IdentifyRequest(val userId: String, val aliases: List<AliasIdentity>)

data class IdentifyResponse(val userId: String)
