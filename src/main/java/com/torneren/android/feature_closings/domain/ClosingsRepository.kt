/*
 * Source of raw closings data, returning either a failure or the data.
 */
package com.torneren.android.feature_closings.domain

import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.model.data.ClosingsData

interface ClosingsRepository {
  suspend fun getClosings(): Either<Throwable, ClosingsData>
}
