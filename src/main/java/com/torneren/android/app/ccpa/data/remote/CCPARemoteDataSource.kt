/*
 * Fetches CCPA data through safeApiCall and unwraps the server response, so callers receive either
 * a Throwable or CCPACloudFunctionData.
 */
package com.torneren.android.app.ccpa.data.remote

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.map
import com.torneren.android.app.data.network.safeApiCall

class CCPARemoteDataSource(private val ccpaApi: CCPACloudFunctionApi) {

    /**
     * map keeps failures as they are and replaces a successful response with its data field.
     */
    suspend fun getCcpaData(
        consentStatusFunctionUrl: String,
        brazeDeviceId: String
    ): Either<Throwable, CCPACloudFunctionData> =
        safeApiCall { ccpaApi.getCcpaData(consentStatusFunctionUrl, brazeDeviceId) }
            .map { it.data }
}
