/*
 * Runs a suspending Retrofit call on a dispatcher, IO by default, and turns the outcome into an
 * Either: a body on success, an HttpException for a non-success status, or any thrown error.
 */
@file:JvmName("RetrofitUtilsKt")

package com.torneren.android.api_utils

import com.elnefen.android.hub.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

suspend fun <T> safeApiCall(
  dispatcher: CoroutineDispatcher = Dispatchers.IO,
  apiCall: suspend () -> Response<T>
): Either<Throwable, T?> {
  return withContext(dispatcher) {
    try {
      val response = apiCall()
      if (response.isSuccessful) {
        // A successful response with no body gives Right(null), which is why the result type is
        // nullable.
        Either.Right(response.body())
      } else {
        Either.Left(HttpException(response))
      }
    } catch (e: Throwable) {
      Either.Left(e)
    }
  }
}
