/*
 * Fetches closings from the repository and maps them into the display model, running both steps in
 * the dispatcher provider's bg context.
 */
package com.torneren.android.feature_closings.domain

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.flatMap
import com.elnefen.android.hub.right
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_closings.data.ClosingsDetailsMapper
import com.torneren.android.feature_closings.domain.models.ClosingsDetails
import kotlinx.coroutines.withContext

class GetClosingsDetails(
  private val dispatchers: CoroutineDispatcherProvider,
  internal val closingsRepository: ClosingsRepository,
  internal val mapper: ClosingsDetailsMapper,
) {
  suspend fun execute(): Either<Throwable, ClosingsDetails> {
    return withContext(dispatchers.bg) {
      // The mapper's result is always wrapped as right, so a failure returned to the caller can
      // only come from the repository fetch.
      closingsRepository.getClosings()
        .flatMap { closings ->
          mapper.map(closings).right()
        }
    }
  }
}
