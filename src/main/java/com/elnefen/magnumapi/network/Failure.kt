/*
 * Failure case of ApiResult, carrying the ApiException behind it.
 */
package com.elnefen.magnumapi.network

import com.elnefen.magnumapi.network.exception.ApiException

data class Failure(val error: ApiException) : ApiResult<Nothing>()
