/*
 * Runs a Retrofit call on the given dispatcher, IO by default, and returns the body as Right or an
 * exception as Left.
 */
package com.elnefen.magnumapi.network

import com.elnefen.android.hub.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

@Deprecated("Use the version of this call in the api-utils module.")
suspend fun <T> safeApiCall(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    apiCall: suspend () -> Response<T>,
): Either<Throwable, T> {
    return withContext(dispatcher) {
        try {
            val response = apiCall()
            // A successful code with a null body still goes Left, so Right never holds null.
            if (response.isSuccessful && response.body() != null) Either.Right<T>(response.body()!!)
            else Either.Left(Exception("Could not get a valid response - Code: ${response.code()} - ${response.errorBody()}"))
        } catch (e: Exception) {
            // Exceptions thrown by the call are returned as Left, not rethrown.
            Either.Left(e)
        }
    }
}
