/*
 * Finds a deep link's target by sending a HEAD request and reading the redirect it answers with.
 * The outcome comes back as an Either instead of being thrown. A 3xx status with a Location header
 * gives Right holding that header's value. Every other result is a Left holding a
 * DeeplinkException.
 */
package com.torneren.android.app.deeplink.translation.data

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class DeeplinkRemoteDataSource(private val deeplinkApi: DeeplinkApi) {
    suspend fun getDeeplinkRealUrl(url: String?): Either<Throwable, String> {
        return try {
            val response = deeplinkApi.getRealDeeplinkUrl(url)
            // A 302 with Location set yields Right of that value, and a 200 yields
            // Left(InvalidResponse(200)). A redirect is only seen here when the client does not
            // follow redirects itself.
            when (response.code()) {
                in 300 until 400 -> {
                    val location = response.headers().get("Location")
                    if (location != null) {
                        Either.Right(location)
                    } else {
                        Either.Left(DeeplinkException.MissingLocationHeader())
                    }

                }
                else -> {
                    Either.Left(DeeplinkException.InvalidResponse(response.code()))
                }
            }
        } catch (exception: CancellationException) {
            // Rethrown so coroutine cancellation still propagates; the Exception catch below would
            // otherwise swallow it.
            throw exception
        } catch (exception: Exception) {
            // Any other thrown exception, including an invalid or null URL, is logged and wrapped
            // rather than rethrown.
            Timber.tag(LOG_TAG).w(exception, "Failed getting deeplink real url")
            Either.Left(DeeplinkException.NetworkError(exception))
        }
    }
}
