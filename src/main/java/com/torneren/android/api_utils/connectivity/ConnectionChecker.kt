/*
 * Judges connectivity by looking up a fixed list of hosts by name; a single lookup that succeeds
 * counts as connected.
 */
package com.torneren.android.api_utils.connectivity

import com.elnefen.android.hub.logDebug
import java.net.InetAddress

class ConnectionChecker {
  fun canReachRegularHosts(): Boolean {
    val numberOfHostsThatShouldBeReachableAndAre =
      hostsThatShouldBeReachableUnderAdBlock
        .mapNotNull {
          getAddress(it)
        }
        .size
    logDebug("numberOfHostsThatShouldBeReachableAndAre: $numberOfHostsThatShouldBeReachableAndAre")
    // With two hosts, 0 resolved gives false, while 1 or 2 resolved gives true.
    return numberOfHostsThatShouldBeReachableAndAre > 0
  }

  fun getAddress(hostUrl: String): InetAddress? {
    return try {
      InetAddress.getByName(hostUrl)
    } catch (e: java.lang.Exception) {
      null
    }
  }
}
