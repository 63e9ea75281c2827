/*
 * Suspends while the connection's checker tests whether regular hosts can be reached, and returns
 * its result.
 */
package net.sydalor.android.connectivity

import com.torneren.android.api_utils.connectivity.CheckInternetConnection

suspend fun ConnectivityCheckLambda(connection: CheckInternetConnection) = connection.connectionChecker.canReachRegularHosts()
