/*
 * Runs a Retrofit call on the IO dispatcher and folds any result or thrown exception into an
 * Either.
 */
package net.sydalor.android.api2

import com.elnefen.android.hub.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun  safeApiCall(apiCall: suspend () -> Response<Any>): Either<Exception, Any> {
    return withContext(Dispatchers.IO) {
        try {
            val response = apiCall.invoke()
            // A success code with a null body is treated as failure, so Right never holds null.
            if(response.isSuccessful && response.body() != null) {
               Either.Right( response.body()!!)
            } else {
                Either.Left(Exception("Could not get a valid response - Code: ${response.code()} - ${response.errorBody()}"))
            }
        } catch (e: Exception) {
            Either.Left(e)
        }
    }
}
