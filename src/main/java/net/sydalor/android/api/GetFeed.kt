/*
 * Forwards type and params unchanged to apiService.getFeed and returns its result.
 */
package net.sydalor.android.api

import com.torneren.android.app.data.network.Api

internal suspend fun Api.getFeed(type: String, params: Map<String, String>) = apiService.getFeed(type, params)
