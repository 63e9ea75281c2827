/*
 * Loads the closings from the repository held by a GetClosingsDetails and maps the result with its
 * mapper.
 */
package net.sydalor.android.closings

import com.elnefen.android.hub.map
import com.torneren.android.feature_closings.domain.GetClosingsDetails

internal class ClosingsDetailsFetcher(private val details: GetClosingsDetails) {

    suspend fun fetch() = details.closingsRepository.getClosings().map(details.mapper::map)
}
