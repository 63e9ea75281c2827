/*
 * Helpers that read, transform and convert ApiResult values, and bridge them to the hub Either
 * type, where Right maps to Success and Left to Failure.
 */
package com.elnefen.magnumapi.network

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.error
import com.elnefen.android.hub.value
import com.elnefen.magnumapi.network.exception.ApiException

fun <T> ApiResult<T>.getOrNull(): T? = when (this) {
    is Success -> this.data
    is Failure -> null
}

fun <T, R> ApiResult<T>.mapContents(transform: (T) -> R?): ApiResult<R> = when (this) {
    is Failure -> this
    is Success -> {
        try {
            val uberResult = transform(this.data)
            // A null result from the transform becomes a Failure, so this path never wraps null in
            // a Success.
            if (uberResult != null) {
                Success(uberResult)
            } else {
                Failure(ApiException("Couldn't apply transformation "))
            }
        } catch (e: ApiException) {
            Failure(e)
        }
    }
}

fun <T> Either<out Throwable, out T>.convertToApiResult(): ApiResult<T> =
    when (this) {
        is Either.Right -> Success(value)
        is Either.Left -> Failure(ApiException(error))
    }

fun <T> ApiResult<T>.convertToHubResult(): Either<Throwable, T> =
    when (this) {
        is Success -> Either.Right(this.data)
        is Failure -> Either.Left(this.error)
    }
