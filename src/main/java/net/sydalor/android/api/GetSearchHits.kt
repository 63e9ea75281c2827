/*
 * Forwards q and page unchanged to apiService.getSearchHits and returns its result.
 */
package net.sydalor.android.api

import com.torneren.android.app.data.network.Api

internal suspend fun Api.getSearchHits(q: String, page: Int) = apiService.getSearchHits(q, page)
