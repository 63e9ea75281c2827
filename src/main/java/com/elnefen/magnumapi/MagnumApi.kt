package com.elnefen.magnumapi

import com.elnefen.magnumapi.network.ApiResult
import com.elnefen.magnumapi.network.ApiService
import com.elnefen.magnumapi.network.model.data.ClosingsData

/**
 * The content client as feature modules reach it: [api] names its endpoints one by one.
 */
class MagnumApi(apiService: ApiService) {

    val api = Endpoints(apiService)

    class Endpoints(private val apiService: ApiService) {
        /** Fetches the closings list. */
        val closings: suspend () -> ApiResult<ClosingsData> = { apiService.getClosings() }
    }
}
