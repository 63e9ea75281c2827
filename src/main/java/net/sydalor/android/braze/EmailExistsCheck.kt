/*
 * Wraps one remote call: invoking the object asks the proxy API's checkIfEmailExists with the user
 * id and station fixed at construction.
 */
package net.sydalor.android.braze

import com.torneren.android.app.braze.data.remote.BrazeProxyRemoteDataSource

class EmailExistsCheck(
  private val remoteDataSource: BrazeProxyRemoteDataSource,
  private val userId: String,
  private val station: String
) {

  suspend operator fun invoke() = remoteDataSource.brazeProxyApi.checkIfEmailExists(userId, station)
}
