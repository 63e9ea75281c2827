/*
 * Asks the proxy whether a user shares an email and reduces the answer to a Boolean, logging each
 * step.
 */
package com.torneren.android.app.braze.data.remote

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.error
import com.elnefen.android.hub.value
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.api_utils.safeApiCall

import timber.log.Timber

class BrazeProxyRemoteDataSource(internal val brazeProxyApi: BrazeProxyApi) {
    suspend fun getUserIsSharingEmail(
        station: String,
        userId: String,
    ): Boolean {
        Timber.tag(LOG_TAG).d("BrazeProxy: Calling API with station=$station, userId=$userId")
        val result = safeApiCall { brazeProxyApi.checkIfEmailExists(userId = userId, station = station) }
        // The call result is matched as Either.Right on success and as Either.Left on failure.
        return when (result) {
            is Either.Right -> {
                // A null body and a null has_email both give false, so only an explicit true
                // reports sharing.
                val bool = result.value?.hasEmail ?: false
                Timber.tag(LOG_TAG).d("BrazeProxy: Response received - has_email=$bool")
                bool
            }
            is Either.Left -> {
                // Failures are logged and mapped to false, so callers cannot tell an error apart
                // from a user with no email.
                Timber.tag(LOG_TAG).e(result.error, "BrazeProxy: API call failed")
                Timber.tag(LOG_TAG).d("BrazeProxy: Returning default value false")
                false // Default to not sharing email on error
            }
        }
    }
}
