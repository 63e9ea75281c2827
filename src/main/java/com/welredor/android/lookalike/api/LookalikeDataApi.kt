/*
 * Retrofit GET of a workspace's lookalike.json; the path has no leading slash, so it resolves
 * against the base URL's path, and the body is emitted once as LookalikeData.
 */
package com.welredor.android.lookalike.api

import com.welredor.android.engine.model.LookalikeData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface LookalikeDataApi {
    @GET("workspaces/{workspaceId}/lookalike.json")
    fun getLookalikeData(@Path("workspaceId") workspaceId: String): Single<LookalikeData>
}
