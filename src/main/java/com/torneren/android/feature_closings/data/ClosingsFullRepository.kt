package com.torneren.android.feature_closings.data

import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.ApiResult
import com.elnefen.magnumapi.network.convertToHubResult
import com.elnefen.magnumapi.network.model.data.ClosingsData
import com.torneren.android.feature_closings.domain.ClosingsRepository

/**
 * The closings list as the content API's closings endpoint gives it; a failed fetch comes back as
 * the left side.
 */
class ClosingsFullRepository(
  private val closingsApi: suspend () -> ApiResult<ClosingsData>,
) : ClosingsRepository {
  override suspend fun getClosings(): Either<Throwable, ClosingsData> =
    try {
      closingsApi().convertToHubResult()
    } catch (e: Exception) {
      Either.Left(e)
    }
}
