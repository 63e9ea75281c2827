/*
 * Declares the Retrofit call that fetches one workspace's configuration.
 */
package com.welredor.android.config.api

import com.welredor.android.config.api.model.SdkConfiguration
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The workspace's SDK configuration on the CDN.
 */
interface ConfigApi {
    /**
     * The leading slash makes this path start at the base URL's host.
     */
    @GET("/sdk/v1/config/{workspaceId}")
    fun getConfig(@Path("workspaceId") workspaceId: String): Single<SdkConfiguration>
}
