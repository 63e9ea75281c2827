/*
 * Converts an ApiResult into an Either: a Success yields Right holding its data, and a Failure
 * yields Left holding its error.
 */
package com.torneren.android.app.data.network

import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.ApiResult
import com.elnefen.magnumapi.network.Failure
import com.elnefen.magnumapi.network.Success

fun <T> ApiResult<T>.convertToHubResult(): Either<Throwable, T> {
    return when (this) {
        is Success -> Either.Right(this.data)
        is Failure -> Either.Left(this.error)
    }
}
