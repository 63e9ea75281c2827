/*
 * Passes uuid unchanged to apiService.getAuthor and returns whatever type it yields.
 */
package net.sydalor.android.api

import com.torneren.android.app.data.network.Api

internal suspend fun Api.getAuthor(uuid: String) = apiService.getAuthor(uuid)
