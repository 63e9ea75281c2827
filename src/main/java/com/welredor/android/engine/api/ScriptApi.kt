package com.welredor.android.engine.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The workspace's state sync definitions, read as plain text.
 */
interface ScriptApi {
    @GET("workspaces/{workspaceId}/state-sync.json")
    fun getNativeStateSyncJson(@Path("workspaceId") workspaceId: String): Single<String>
}
