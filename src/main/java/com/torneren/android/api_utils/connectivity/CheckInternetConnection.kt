/*
 * Wraps the host reachability check so callers can suspend while it runs on the provider's IO
 * dispatcher.
 */
package com.torneren.android.api_utils.connectivity

import com.elnefen.android.hub.CoroutineDispatcherProvider
import kotlinx.coroutines.withContext

class CheckInternetConnection(
  private val dispatchers: CoroutineDispatcherProvider,
  @JvmField val connectionChecker: ConnectionChecker
) {  
  /**
   * The blocking name lookups run inside withContext, which keeps them off the caller's thread.
   */
  suspend fun execute(): Boolean = withContext(dispatchers.io) {
    connectionChecker.canReachRegularHosts()
  }
}
