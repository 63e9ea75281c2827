/*
 * Delegates to apiService.getClosings, so its return type is inferred from that call.
 */
package net.sydalor.android.api

import com.torneren.android.app.data.network.Api

internal suspend fun Api.getClosings() = apiService.getClosings()
