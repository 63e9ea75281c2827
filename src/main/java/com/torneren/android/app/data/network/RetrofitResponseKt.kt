/*
 * Runs a suspending Retrofit call on a dispatcher (IO by default) and folds the outcome into an
 * Either. A successful response with a body becomes Right. Anything else becomes Left with an
 * exception.
 */
package com.torneren.android.app.data.network

import com.elnefen.android.hub.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun <T> safeApiCall(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    apiCall: suspend () -> Response<T>
): Either<Throwable, T> {
    return withContext(dispatcher) {
        try {
            val response = apiCall()
            val body = response.body()
            // A successful status with a null body, such as a 204, still counts as a failure.
            if (response.isSuccessful && body != null) {
                Either.Right(body)
            } else {
                Either.Left(Exception("Could not get a valid response - Code: ${response.code()} - ${response.errorBody()}"))
            }
        } catch (exception: Exception) {
            // Exceptions thrown by the call, such as I/O errors, become Left instead of
            // propagating.
            Either.Left(exception)
        }
    }
}
