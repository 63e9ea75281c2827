/*
 * Author loading failures come in two cases: an error reported by the API, or a thrown exception
 * kept as the cause.
 */
package com.torneren.android.feature_author_details.data

import com.elnefen.magnumapi.network.exception.ApiException

sealed class AuthorException: Throwable() {

    class ApiFailure(
        val apiException: ApiException
    ): AuthorException()

    class NetworkError(
        override val cause: Throwable
    ): AuthorException()
}
